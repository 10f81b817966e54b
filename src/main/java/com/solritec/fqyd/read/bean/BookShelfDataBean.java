package com.solritec.fqyd.read.bean;

import com.solritec.fqyd.db.bean.AddBookshelfDBBean;
import java.io.Serializable;
import java.util.List;

/**
 * The shelf as the server holds it, and the user's reading time in seconds.
 */
public class BookShelfDataBean implements Serializable {

    private List<AddBookshelfDBBean> bookList;
    private int userReadSecond;

    public List<AddBookshelfDBBean> getBookList() {
        return bookList;
    }

    public int getUserReadSecond() {
        return userReadSecond;
    }
}
