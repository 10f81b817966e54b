/*
 * Carries one item's attributes as plain values: each field is written only by its setter and read
 * back unchanged by its getter, with no parsing, checking or defaults. Nearly all values are held
 * as String, including the ones named as counts, flags and times, and rl_id alone is an Integer.
 * Instances sit inside the two-level section_custom_list of SectionsBean.SectionListBean, so this
 * type travels with that section data.
 */
package com.solritec.fqyd.read.bean;

/**
 * Implements java.io.Serializable without declaring a serialVersionUID, so the runtime derives one
 * from the class shape; adding, removing or retyping a field changes it, and older serialized
 * copies then fail to read back.
 */
public class SectionCustomListBean implements java.io.Serializable {

    /**
     * Every field starts as null and stays null until its setter runs; nothing here supplies a
     * fallback, so each caller of a getter must handle null.
     */
    private String act;
    private String add_time;
    private String author;
    private String book_id;
    private String book_type;
    private String cat;
    /**
     * The four picture-named fields are independent of one another; setting one leaves the others
     * unchanged, so a caller choosing between them has to test each for null.
     */
    private String cdn_har_pic;
    private String cdn_ver_pic;
    private String check_status;
    private String city_limit;
    private String city_sort_read;
    private String cm_code;
    private String cm_id;
    /**
     * Counts such as collect_count, comment_count, hit_count and read_count are Strings, not
     * numbers; arithmetic needs parsing by the caller, and Integer.parseInt throws
     * NumberFormatException on null, empty or non-digit text, so "12" gives 12 but "1.2k" fails.
     */
    private String collect_count;
    private String comment_count;
    private String cp_id;
    private String har_pic;
    private String hint;
    private String hit_count;
    /**
     * The is_ values are Strings too, so a check must compare text, as in "1".equals(getIs_end()),
     * which also copes with null; calling equals with an Integer argument is always false.
     */
    private String is_del;
    private String is_end;
    private String is_new;
    private String is_rec;
    private String is_search;
    private String is_show_rank;
    private String is_ticket;
    private String is_vip;
    /**
     * Time values such as online_time, part_update_time and update_time are kept as plain text
     * with no format enforced here, so ordering or comparing them needs parsing by the caller.
     */
    private String online_time;
    private String part_update_time;
    private String press;
    private String read_count;
    /**
     * rl_id is the only boxed Integer field; it is null until set, and unboxing it into an int, as
     * in int id = getRl_id(), throws NullPointerException while it is null.
     */
    private Integer rl_id;
    private String score;
    private String share_count;
    private String source;
    private String tag;
    private String title;
    private String title_alias;
    private String total_count;
    private String type;
    private String up_count;
    private String update_time;
    private String ver_pic;

    public String getAct() {
        return act;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getAuthor() {
        return author;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_type() {
        return book_type;
    }

    public String getCat() {
        return cat;
    }

    public String getCdn_har_pic() {
        return cdn_har_pic;
    }

    public String getCdn_ver_pic() {
        return cdn_ver_pic;
    }

    public String getCheck_status() {
        return check_status;
    }

    public String getCity_limit() {
        return city_limit;
    }

    public String getCity_sort_read() {
        return city_sort_read;
    }

    public String getCm_code() {
        return cm_code;
    }

    public String getCm_id() {
        return cm_id;
    }

    public String getCollect_count() {
        return collect_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getCp_id() {
        return cp_id;
    }

    public String getHar_pic() {
        return har_pic;
    }

    public String getHint() {
        return hint;
    }

    public String getHit_count() {
        return hit_count;
    }

    public String getIs_del() {
        return is_del;
    }

    public String getIs_end() {
        return is_end;
    }

    public String getIs_new() {
        return is_new;
    }

    public String getIs_rec() {
        return is_rec;
    }

    public String getIs_search() {
        return is_search;
    }

    public String getIs_show_rank() {
        return is_show_rank;
    }

    public String getIs_ticket() {
        return is_ticket;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getOnline_time() {
        return online_time;
    }

    public String getPart_update_time() {
        return part_update_time;
    }

    public String getPress() {
        return press;
    }

    public String getRead_count() {
        return read_count;
    }

    public Integer getRl_id() {
        return rl_id;
    }

    public String getScore() {
        return score;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getSource() {
        return source;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_alias() {
        return title_alias;
    }

    public String getTotal_count() {
        return total_count;
    }

    public String getType() {
        return type;
    }

    public String getUp_count() {
        return up_count;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getVer_pic() {
        return ver_pic;
    }

    /**
     * Setters store the reference they are given, null included, and never trim or otherwise alter
     * the text.
     */
    public void setAct(String act) {
        this.act = act;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setBook_type(String book_type) {
        this.book_type = book_type;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setCdn_har_pic(String cdn_har_pic) {
        this.cdn_har_pic = cdn_har_pic;
    }

    public void setCdn_ver_pic(String cdn_ver_pic) {
        this.cdn_ver_pic = cdn_ver_pic;
    }

    public void setCheck_status(String check_status) {
        this.check_status = check_status;
    }

    public void setCity_limit(String city_limit) {
        this.city_limit = city_limit;
    }

    public void setCity_sort_read(String city_sort_read) {
        this.city_sort_read = city_sort_read;
    }

    public void setCm_code(String cm_code) {
        this.cm_code = cm_code;
    }

    public void setCm_id(String cm_id) {
        this.cm_id = cm_id;
    }

    public void setCollect_count(String collect_count) {
        this.collect_count = collect_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setCp_id(String cp_id) {
        this.cp_id = cp_id;
    }

    public void setHar_pic(String har_pic) {
        this.har_pic = har_pic;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHit_count(String hit_count) {
        this.hit_count = hit_count;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public void setIs_rec(String is_rec) {
        this.is_rec = is_rec;
    }

    public void setIs_search(String is_search) {
        this.is_search = is_search;
    }

    public void setIs_show_rank(String is_show_rank) {
        this.is_show_rank = is_show_rank;
    }

    public void setIs_ticket(String is_ticket) {
        this.is_ticket = is_ticket;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public void setPart_update_time(String part_update_time) {
        this.part_update_time = part_update_time;
    }

    public void setPress(String press) {
        this.press = press;
    }

    public void setRead_count(String read_count) {
        this.read_count = read_count;
    }

    /**
     * Passing null returns rl_id to the unset state; an int argument is autoboxed through
     * Integer.valueOf.
     */
    public void setRl_id(Integer rl_id) {
        this.rl_id = rl_id;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_alias(String title_alias) {
        this.title_alias = title_alias;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUp_count(String up_count) {
        this.up_count = up_count;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setVer_pic(String ver_pic) {
        this.ver_pic = ver_pic;
    }
}
