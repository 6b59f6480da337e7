/*
 * Shows a bottom-sheet picker with three linked wheels for province, city and county, and hands
 * the chosen address to a listener. initView wires the wheels and buttons, then parses the bundled
 * province_data.xml on a worker thread into the provinces list, cityMap and countyMap. It then
 * posts back to the main thread to fill each wheel and select its first entry. Choosing a province
 * resets city and county to their first entries, and choosing a city resets the county. The
 * selected* fields are shared by the loader, the wheel listeners and the OK button.
 */
package com.ixmebex.duoduolicai.dialog;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.ixmebex.commonlib.activity.BaseActivity;
import com.ixmebex.duoduolicai.R;
import com.ixmebex.duoduolicai.address.AddressXmlHandler;
import com.ixmebex.duoduolicai.address.City;
import com.ixmebex.duoduolicai.address.County;
import com.ixmebex.duoduolicai.address.ProvinceInfo;
import com.ixmebex.duoduolicai.address.WheelView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AddressPickerDialog extends BottomSheetDialog {
    /**
     * Optional; the OK button checks it for null before calling it.
     */
    private OnAddressSelectedListener addressListener;

    /**
     * Keyed by province name. countyMap below is keyed by province and city name together, so
     * cities with the same name in different provinces keep their own county lists.
     */
    protected Map<String, ArrayList<String>> cityMap = new HashMap<>();
    protected Map<String, ArrayList<String>> countyMap = new HashMap<>();
    /**
     * Province names in XML order, so a province wheel position is also an index into this list.
     */
    protected ArrayList<String> provinces;
    /**
     * The three selections are written first by loadAddressData on the worker thread, then by the
     * main-thread post, then by the wheel listeners. The OK button reads them.
     */
    protected String selectedProvince;
    protected String selectedCity;
    protected String selectedCounty;

    private WheelView provinceWheel, cityWheel, countyWheel;
    private LinearLayout cancelButton, okButton;

    /**
     * Holds the result of loadAddressData: false if parsing threw.
     */
    protected boolean dataLoaded = false;

    public AddressPickerDialog(BaseActivity activity) {
        super(activity, R.layout.addr_picker);
    }

    @Override
    protected void initView(View view) {
        provinceWheel = (WheelView) view.findViewById(R.id.province);
        cityWheel = (WheelView) view.findViewById(R.id.city);
        countyWheel = (WheelView) view.findViewById(R.id.county);
        cancelButton = (LinearLayout) view.findViewById(R.id.box_btn_cancel);
        okButton = (LinearLayout) view.findViewById(R.id.box_btn_ok);

        // 设置监听器
        provinceWheel.setOnSelectListener(new WheelView.OnWheelSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                String newSelectedValue = provinces.get(id);
                // 判断用户是否真的选择了不同的省份
                if (!selectedProvince.equals(newSelectedValue)) {
                    selectedProvince = newSelectedValue;
                    // 更新城市级列表
                    ArrayList<String> cities = cityMap.get(selectedProvince);
                    cityWheel.refreshData(cities);
                    cityWheel.setDefault(0);
                    // 重置选中的城市为默认值
                    selectedCity = cities.get(0);
                    // 更新县区级列表
                    ArrayList<String> counties = countyMap.get(countyKey(selectedProvince, selectedCity));
                    countyWheel.refreshData(counties);
                    countyWheel.setDefault(0);
                    // 重置选中的县区为默认值
                    selectedCounty = counties.get(0);
                }
            }

            @Override
            public void onSelecting(int id, String text) {
            }
        });

        cityWheel.setOnSelectListener(new WheelView.OnWheelSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                // City positions index the current province's city list, so the lookup relies on
                // selectedProvince already matching the city wheel's data.
                String newSelectedValue = cityMap.get(selectedProvince).get(id);
                // 判断用户是否真的选择了不同的城市
                if (!selectedCity.equals(newSelectedValue)) {
                    selectedCity = newSelectedValue;
                    // 更新县区级列表
                    ArrayList<String> counties = countyMap.get(countyKey(selectedProvince, selectedCity));
                    countyWheel.refreshData(counties);
                    countyWheel.setDefault(0);
                    // 重置选中的县区为默认值
                    selectedCounty = counties.get(0);
                }
            }

            @Override
            public void onSelecting(int id, String text) {
            }
        });

        countyWheel.setOnSelectListener(new WheelView.OnWheelSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                // County lists are keyed by province and city together, so both selections must be
                // current for the lookup to match the wheel.
                String newSelectedValue = countyMap.get(countyKey(selectedProvince, selectedCity)).get(id);
                // 判断用户是否真的选择了不同的县区
                if (!selectedCounty.equals(newSelectedValue)) {
                    selectedCounty = newSelectedValue;
                }
            }

            @Override
            public void onSelecting(int id, String text) {
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before the loader has set any county does nothing.
                if (selectedCounty == null) {
                    return;
                }
                // Names are joined with no separator: province "P", city "C" and county "X" give
                // "PCX". A county equal to "其他" is left off, giving "PC".
                String address = selectedProvince + selectedCity;
                if (!selectedCounty.equals("其他")) {
                    address += selectedCounty;
                }
                // The dialog closes whether or not a listener is set.
                if (addressListener != null) {
                    addressListener.onAddressSelected(address);
                }
                dismiss();
            }
        });

        // Parsing runs off the main thread. The wheel updates are posted to the main looper
        // because views may only be touched there.
        new Thread() {
            @Override
            public void run() {
                // 这个方法一定要在子线程中执行
                dataLoaded = loadAddressData();

                // 设置各级滚轮的默认值
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The selections are set again here from index 0 of each list, so they
                        // match what the wheels show.
                        provinceWheel.setData(provinces);
                        provinceWheel.setDefault(0);
                        selectedProvince = provinces.get(0);
                        ArrayList<String> cities = cityMap.get(selectedProvince);
                        cityWheel.setData(cities);
                        cityWheel.setDefault(0);
                        selectedCity = cities.get(0);
                        ArrayList<String> counties = countyMap.get(countyKey(selectedProvince, selectedCity));
                        countyWheel.setData(counties);
                        countyWheel.setDefault(0);
                        selectedCounty = counties.get(0);
                    }
                });
            }
        }.start();
    }

    /**
     * Parses the asset with AddressXmlHandler, then flattens the result into provinces, cityMap
     * and countyMap. Any Throwable is printed and turns into false, and the maps keep whatever
     * entries were added before the failure.
     */
    protected boolean loadAddressData() {
        AssetManager assetManager = activity.getAssets();
        try {
            InputStream inputStream = assetManager.open("province_data.xml");
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser saxParser = factory.newSAXParser();
            AddressXmlHandler addressXmlHandler = new AddressXmlHandler();
            saxParser.parse(inputStream, addressXmlHandler);
            inputStream.close();
            List<ProvinceInfo> provinceInfoList = addressXmlHandler.getProvinces();

            // 设置默认值为provinceInfoList中的第一项
            if (provinceInfoList != null && !provinceInfoList.isEmpty()) {
                selectedProvince = provinceInfoList.get(0).getName();
                List<City> cityList = provinceInfoList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    selectedCity = cityList.get(0).getName();
                    List<County> countyList = cityList.get(0).getDistrictList();
                    selectedCounty = countyList.get(0).getName();
                }
            }

            // A new provinces list is built on each call, but the maps are not cleared: entries
            // with the same key are replaced and others remain.
            provinces = new ArrayList<>();
            for (int i = 0; i < provinceInfoList.size(); i++) {
                provinces.add(provinceInfoList.get(i).getName());

                List<City> cities = provinceInfoList.get(i).getCityList();
                ArrayList<String> cityNames = new ArrayList<>();
                for (int i1 = 0; i1 < cities.size(); i1++) {
                    cityNames.add(cities.get(i1).getName());

                    List<County> countyList = cities.get(i1).getDistrictList();
                    ArrayList<String> countyNames = new ArrayList<>();
                    // Each County is rebuilt from name and zipcode, but only its name goes into
                    // countyNames.
                    County[] counties = new County[countyList.size()];
                    for (int i2 = 0; i2 < countyList.size(); i2++) {
                        counties[i2] = new County(countyList.get(i2).getName(), countyList.get(i2).getZipcode());
                        countyNames.add(counties[i2].getName());
                    }
                    // Each city's county names are stored under its province and city name.
                    countyMap.put(countyKey(provinceInfoList.get(i).getName(), cityNames.get(i1)), countyNames);
                }
                // Provinces with the same name would share one entry, and the later province wins.
                cityMap.put(provinceInfoList.get(i).getName(), cityNames);
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.addressListener = listener;
    }

    /**
     * For example, province "A" and city "B" give the key "A/B".
     */
    private static String countyKey(String province, String city) {
        return province + "/" + city;
    }

    /**
     * Receives the joined province, city and county string built by the OK button.
     */
    public interface OnAddressSelectedListener {
        void onAddressSelected(String address);
    }
}
