/*
 * Loads region trees (province, then city, then district) to turn region codes into names and to
 * drive a three-level linked picker. The constructor subscribes to two loads, and each delivery
 * replaces fullRegions and lastRegions. It then calls updateItems once per tree: the full tree
 * fills provinces, and the last tree fills the selected lists. The name lookups read only
 * provinces, while build reads only the selected lists. The single shared instance comes from
 * getInstance or init.
 */
package app.picker

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zalratec.pickview.R
import com.zalratec.pickview.city.Region
import com.zalratec.pickview.city.RegionBean
import datasource.DataSourcesPolicy
import datasource.DefaultDataSourcesPolicy
import datasource.IntervalSettingPanel
import com.zalratec.pickview.builder.OptionsPickerBuilder
import com.zalratec.pickview.view.OptionsPickerView
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class RegionPicker private constructor(dataSourcesPolicy: DataSourcesPolicy, context: Context) {
    /**
     * Picker built by the latest build call. If build skips creating one because selectedProvinces
     * is empty, show reuses this earlier picker, or shows nothing when it is still null.
     */
    private var pickerView: OptionsPickerView<Any>? = null
    private var fullRegions: List<Region?>? = null
    private var lastRegions: List<Region?>? = null
    /**
     * Provinces from the full tree. Only addressName and addressNames read it.
     */
    private var provinces = listOf<Region?>()
    /**
     * Parallel to provinces: cityNames[p][c] is the name of city c in province p, and
     * districtNames[p][c][d] is the name of that city's district d.
     */
    private val cityNames: ArrayList<ArrayList<String>> = ArrayList()
    private val districtNames: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()

    /**
     * Picker data from the last tree. The three lists are kept index-aligned, so
     * selectedCities[p][c] and selectedDistricts[p][c][d] name the sub-regions of
     * selectedProvinces[p].
     */
    private var selectedProvinces = listOf<Region?>()
    private val selectedCities: ArrayList<ArrayList<String>> = ArrayList()
    private val selectedDistricts: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()

    /**
     * Returns "" before provinces is loaded. Otherwise it matches the province code, then a city
     * inside that province, then a district inside that city, and joins the names with no
     * separator. A level with no match adds "", so province "A" with an unknown city gives "A".
     * Because forEach keeps going, the last matching city wins.
     */
    fun addressName(provinceId: String?, cityId: String?, districtId: String?): String {
        return if (provinces.isEmpty()) {
            ""
        } else {
            var province = ""
            var city = ""
            var district = ""
            provinces.forEach {
                if (it?.code == provinceId) {
                    province = it?.name ?: ""
                    it?.subRegions?.forEach { citySub ->
                        if (citySub?.code == cityId) {
                            city = citySub?.name ?: ""
                            district = citySub?.subRegions?.find { district ->
                                district?.code == districtId
                            }?.name ?: ""
                        }
                    }
                }
            }
            province + city + district
        }
    }

    /**
     * Same lookup as addressName, but hands the three names over separately. call runs exactly
     * once, with three empty strings while provinces is empty.
     */
    fun addressNames(provinceId: String?, cityId: String?, districtId: String?, call: (String, String, String) -> Unit) {
        if (provinces.isEmpty()) {
            call("", "", "")
        } else {
            var province = ""
            var city = ""
            var district = ""
            provinces.forEach {
                if (it?.code == provinceId) {
                    province = it?.name ?: ""
                    it?.subRegions?.forEach { citySub ->
                        if (citySub?.code == cityId) {
                            city = citySub?.name ?: ""
                            district = citySub?.subRegions?.find { district ->
                                district?.code == districtId
                            }?.name ?: ""
                        }
                    }
                }
            }
            call(province, city, district)
        }
    }

    /**
     * Does nothing while selectedProvinces is empty. When isShowAll is false (the default), the
     * first entry is cut from every column, so the callback adds one to options1 to index the
     * uncut lists. For example, picking the first visible province gives options1 = 0 and reads
     * selectedProvinces[1].
     */
    private fun build(
        mActivity: Activity,
        isShowAll: Boolean? = false,
        call: (info: String, province: String, city: String, district: String) -> Unit
    ) {
        if (selectedProvinces.isNotEmpty()) {
            //条件选择器
            val builder = OptionsPickerBuilder(mActivity) { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置；未显示“全部”时跳过第一项
                var pro = if (isShowAll != false) {
                    (if (selectedProvinces.isNotEmpty()) {
                        selectedProvinces[options1]?.getPickerViewText()
                    } else {
                        ""
                    })
                } else {
                    (if (selectedProvinces.isNotEmpty()) {
                        selectedProvinces[options1 + 1]?.getPickerViewText()
                    } else {
                        ""
                    })
                }
                // The code is turned into text with a template, so a null province code becomes
                // "null".
                val proCode = if (isShowAll != false) "${selectedProvinces[options1]?.code}" else "${selectedProvinces[options1 + 1]?.code}"
                val city = if (isShowAll != false) {
                    (if (selectedCities.size > 0 && selectedCities[options1].size > 0) {
                        selectedCities[options1][option2]
                    } else {
                        ""
                    })
                } else {
                    (if (selectedCities.size > 0 && selectedCities[options1 + 1].size > 0) {
                        selectedCities[options1 + 1][option2]
                    } else {
                        ""
                    })

                }
                // The elvis sits inside the template, so a missing city or null city code gives
                // "0".
                val cityCode = if (isShowAll != false) {
                    "${selectedProvinces[options1]?.subRegions?.getOrNull(option2)?.code ?: 0}"
                } else {
                    "${selectedProvinces[options1 + 1]?.subRegions?.getOrNull(option2)?.code ?: 0}"
                }

                var district = if (isShowAll != false) {
                    // updateItems appends to selectedCities and selectedDistricts together, so
                    // checking the size of the first also covers the second.
                    if (selectedCities.size > 0 && selectedDistricts[options1].size > 0 && selectedDistricts[options1][option2].size > 0) {
                        selectedDistricts[options1][option2][options3]
                    } else {
                        ""
                    }
                } else {
                    if (selectedCities.size > 0 && selectedDistricts[options1 + 1].size > 0 && selectedDistricts[options1 + 1][option2].size > 0) {
                        selectedDistricts[options1 + 1][option2][options3]
                    } else {
                        ""
                    }
                }
                val districtCode = if (isShowAll != false) {
                    "${selectedProvinces[options1]?.subRegions?.getOrNull(option2)?.subRegions?.getOrNull(options3)?.code ?: 0}"
                } else {
                    "${selectedProvinces[options1 + 1]?.subRegions?.getOrNull(option2)?.subRegions?.getOrNull(options3)?.code ?: 0}"
                }
                // The names are joined with no separator: "A", "B" and "C" give "ABC". The codes
                // are passed separately.
                val tx = pro + city + district
                call.invoke(tx, proCode, cityCode, districtCode)
            }
                .setTitleText("城市选择")
                .setDividerColor(0xFFCCCCCC.toInt())

            // Lays the picker over the activity's content view with 7 visible rows. The outer
            // columns are shifted 20 in opposite directions. -0x1000000 is opaque black in ARGB.
            pickerView = builder.setDecorView(mActivity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
                .setLineSpacingMultiplier(2.0f)
                .setItemVisibleCount(7)
                .setTextXOffset(20, 0, -20)
                .setCancelColor(-0x1000000)
                .setSubmitColor(-0x1000000)
                .setTextColorCenter(-0x1000000)
                .setContentTextSize(18).build()

            // Replaces the library's top bar background, found by its id, with a rounded drawable.
            pickerView?.findViewById(R.id.rv_topbar)?.background = ContextCompat.getDrawable(mActivity, R.drawable.shape_lt_rt_radius_15_f5f5f5)

            //三级联动
            pickerView?.setPicker(
                if (isShowAll != false) selectedProvinces else selectedProvinces.subList(1, selectedProvinces.size),
                if (isShowAll != false) selectedCities else selectedCities.subList(1, selectedCities.size),
                if (isShowAll != false) selectedDistricts else selectedDistricts.subList(1, selectedDistricts.size)
            )
        }
    }

    /**
     * Rebuilds on every call, so the picker reflects the current selected lists and this isShowAll
     * value.
     */
    fun show(
        activity: Activity,
        isShowAll: Boolean? = false,
        call: (info: String, province: String, city: String, district: String) -> Unit
    ) {
        build(activity, isShowAll, call)
        pickerView?.show()
    }

    /**
     * isInterval true writes provinces, cityNames and districtNames; false writes the selected
     * lists. Each call clears all four nested lists before refilling only its own pair. For that
     * reason, the callers run the full tree first and the last tree second, which leaves the
     * picker's lists filled.
     */
    private fun updateItems(list: List<Region?>?, isInterval: Boolean) {
        if (isInterval) provinces = list ?: ArrayList()
        else selectedProvinces = list ?: ArrayList()
        selectedCities.clear()
        selectedDistricts.clear()
        cityNames.clear()
        districtNames.clear()

        // Builds one city-name list and one list of district-name lists per province. Null names
        // become "", which keeps every position aligned with subRegions, so build can map a picker
        // position back to the same Region.
        list?.map {
            val citys = ArrayList<String>()
            val districts = ArrayList<ArrayList<String>>()
            it?.subRegions?.map { two ->
                val mDistricts = ArrayList<String>()
                citys.add(two?.name ?: "")
                // A city with null subRegions gets an empty district list, so its slot still
                // exists.
                for (i in 0 until (two?.subRegions?.size ?: 0)) {
                    mDistricts.add(two?.subRegions?.get(i)?.name ?: "")
                }
                districts.add(mDistricts)
            }
            if (isInterval) {
                cityNames.add(citys)
                districtNames.add(districts)
            } else {
                selectedCities.add(citys)
                selectedDistricts.add(districts)
            }

        }
    }

    companion object {
        /**
         * Volatile so that a thread skipping the lock in init sees a fully published instance.
         */
        @Volatile
        private var INSTANCE: RegionPicker? = null

        @JvmStatic
        fun getInstance(context: Context?): RegionPicker? {
            if (INSTANCE == null) {
                if (context == null) {
                    return null
                }
                INSTANCE = RegionPicker(DefaultDataSourcesPolicy(), context)
            }
            return INSTANCE
        }

        /**
         * 地址选择器
         *
         * @param dataSourcesPolicy  数据源获取方式
         * @param context context
         */
        fun init(dataSourcesPolicy: DataSourcesPolicy, context: Context) {
            // Double-checked locking: the outer check avoids the lock once an instance exists, and
            // the inner check stops two threads that both passed the outer one from creating two
            // instances. Later calls ignore the given policy.
            if (INSTANCE == null) {
                synchronized(RegionPicker::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = RegionPicker(dataSourcesPolicy, context)
                    }
                }
            }
        }

    }

    init {
        // Subscribes to the default policy's load whatever policy was passed in. A null result
        // skips the subscription.
        val payload = DefaultDataSourcesPolicy().load(context)
        payload?.subscribe {
            this.fullRegions = it?.full
            this.lastRegions = it?.last

            updateItems(fullRegions, true)
            updateItems(lastRegions, false)
        }

        // concat subscribes to its sources in order, and firstElement takes the first item
        // emitted. The interval source is therefore used only if the chosen policy completes
        // without emitting.
        Observable.concat(listOf(dataSourcesPolicy.load(context), IntervalSettingPanel().load(context)))
            .firstElement().subscribe(object : Consumer<RegionBean?> {
                override fun accept(it: RegionBean?) {
                    fullRegions = it?.full
                    lastRegions = it?.last

                    // Whichever load delivers last leaves its trees in place.
                    updateItems(fullRegions, true)
                    updateItems(lastRegions, false)
                }

            })
    }
}
