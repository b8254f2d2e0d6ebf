/*
 * Bottom dialog for picking a province, city and district from a bundled city.json asset. One
 * shared address object drives all three RecyclerViews. A click writes the chosen level, clears
 * the lower levels and rebinds its list. Binding the highlighted row of a higher level then
 * installs the list for the next level down. Confirming requires a province and passes that same
 * address object to the registered listener before the dialog closes.
 */
package com.bradelin.d5meta.activity.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.user.bean.AddressBean;
import com.bradelin.d5meta.activity.user.bean.AddressListResult;
import com.bradelin.d5meta.adapter.ComAdapter;
import com.bradelin.d5meta.adapter.ComHolder;
import com.bradelin.d5meta.base.BaseDialogFragment;
import com.bradelin.d5meta.databinding.DialogFragmentAddressPickerBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectCityDialogFragment extends BaseDialogFragment<DialogFragmentAddressPickerBinding> {
    /**
     * Province tree parsed from city.json; each province holds its cities and each city its areas,
     * and these child lists feed the lower pickers.
     */
    private List<AddressBean.Province> mDatas;
    /**
     * Current selection shared by every adapter and click handler. It starts as the preset from
     * newInstance, or as a new empty address, and it is the object handed to onSureClick.
     */
    private AddressListResult.Address address;
    private onPopupClickListener itemClickListener;

    public static SelectCityDialogFragment newInstance(AddressListResult.Address presetAddress) {
        SelectCityDialogFragment fragment = new SelectCityDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("address", presetAddress);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected DialogFragmentAddressPickerBinding getViewBinding() {
        return DialogFragmentAddressPickerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            address = (AddressListResult.Address) getArguments().getSerializable("address");
        }
        if (address == null) {
            address = new AddressListResult.Address();
        }
        // The JSON must be parsed before setProvinceList, because the province adapter is built
        // directly on mDatas.
        getDataFromJson();
        setProvinceList();
    }

    private void setProvinceList() {
        // 设置省
        // 1.管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvProvince.setLayoutManager(layoutManager);
        ComAdapter<AddressBean.Province> comAdapter = new ComAdapter<AddressBean.Province>(mContext,
                R.layout.adapter_select_address_item, mDatas) {
            @Override
            public void convert(ComHolder holder, AddressBean.Province bean) {
                TextView tv = holder.getView(R.id.tv_name);
                tv.setText(bean.getRegionName());
                // The row whose id matches the stored province is highlighted. It also rebuilds
                // the city list from that province's children and replaces the area list with an
                // empty one, so a preset address opens with its cities already shown.
                // Objects.equals accepts a null id on either side.
                if (Objects.equals(address.getProvinceId(), bean.getRegionId())) {
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setBackgroundResource(R.color.color_fce237);
                    binding.rvProvince.scrollToPosition(holder.getAbsoluteAdapterPosition());
                    setCityList(bean.getChildren());//设置市（默认选中的省）
                    setAreaList(new ArrayList<>());
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_222222));
                    tv.setBackgroundResource(R.color.white);
                }
                // Choosing a province clears city and area, so no choice from the previous
                // province survives. notifyDataSetChanged then rebinds the rows, and the newly
                // matching row cascades into the city list as above.
                holder.itemView.setOnClickListener(view -> {
                    address.setProvinceId(bean.getRegionId());
                    address.setProvinceName(bean.getRegionName());
                    address.setCityId("");
                    address.setCityName("");
                    address.setCountryId("");
                    address.setCountryName("");
                    notifyDataSetChanged();
                });
            }
        };
        binding.rvProvince.setAdapter(comAdapter);
    }

    private void setCityList(List<AddressBean.Province.City> cityList) {
        // A null list leaves the current city adapter in place.
        if (cityList == null) return;
        // 2.管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvCity.setLayoutManager(layoutManager);
        ComAdapter<AddressBean.Province.City> comAdapter = new ComAdapter<AddressBean.Province.City>(mContext, R.layout.adapter_select_address_item, cityList) {
            @Override
            public void convert(ComHolder holder, AddressBean.Province.City bean) {
                TextView tv = holder.getView(R.id.tv_name);
                tv.setText(bean.getRegionName());
                // Same highlight rule one level down: the matching city row installs its areas,
                // replacing the empty area list set while the province was bound.
                if (Objects.equals(address.getCityId(), bean.getRegionId())) {
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setBackgroundResource(R.color.color_fce237);
                    binding.rvCity.scrollToPosition(holder.getAbsoluteAdapterPosition());
                    setAreaList(bean.getChildren());//设置区县(默认选中的市)
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_222222));
                    tv.setBackgroundResource(R.color.white);
                }
                // Picking a city clears only the area and keeps the chosen province.
                holder.itemView.setOnClickListener(view -> {
                    address.setCityId(bean.getRegionId());
                    address.setCityName(bean.getRegionName());
                    address.setCountryId("");
                    address.setCountryName("");
                    notifyDataSetChanged();
                });
            }
        };
        binding.rvCity.setAdapter(comAdapter);

    }

    private void setAreaList(List<AddressBean.Province.City.Area> areaList) {
        // A null list leaves the current area adapter unchanged.
        if (areaList == null) return;
        // 3.管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvArea.setLayoutManager(layoutManager);
        ComAdapter<AddressBean.Province.City.Area> comAdapter = new ComAdapter<AddressBean.Province.City.Area>(mContext, R.layout.adapter_select_address_item, areaList) {
            @Override
            public void convert(ComHolder holder, AddressBean.Province.City.Area bean) {
                TextView tv = holder.getView(R.id.tv_name);
                tv.setText(bean.getRegionName());
                if (Objects.equals(address.getCountryId(), bean.getRegionId())) {
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setBackgroundResource(R.color.color_fce237);
                    binding.rvArea.scrollToPosition(holder.getAbsoluteAdapterPosition());
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_222222));
                    tv.setBackgroundResource(R.color.white);
                }
                // Area is the last level, so a click only records it and rebinds this list.
                holder.itemView.setOnClickListener(view -> {
                    address.setCountryId(bean.getRegionId());
                    address.setCountryName(bean.getRegionName());
                    notifyDataSetChanged();
                });
            }
        };
        binding.rvArea.setAdapter(comAdapter);
    }

    private void getDataFromJson() {
        StringBuilder stringBuilder = new StringBuilder();
        // Lines are appended without separators, which does no harm because line breaks in JSON
        // are only whitespace. If opening or reading fails, the error is printed and whatever text
        // was read so far is still parsed.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open("city.json")))) {
            String s;
            while ((s = reader.readLine()) != null) {
                stringBuilder.append(s);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        // The TypeToken carries the generic List type, so Gson builds Province objects rather than
        // plain maps.
        mDatas = gson.fromJson(stringBuilder.toString(), new TypeToken<List<AddressBean.Province>>() {
        }.getType());
    }

    @Override
    public void initListener() {
        binding.tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        binding.tvSure.setOnClickListener(view -> {
            // Only the province is required; a city or area left unchosen is passed on as whatever
            // the address currently holds.
            if (TextUtils.isEmpty(address.getProvinceId())) {
                showToast("请选择省份/直辖市");
                return;
            }
            if (itemClickListener != null) {
                // The listener is optional; without one, confirming only closes the dialog.
                itemClickListener.onSureClick(address);
            }
            dismiss();
        });
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.pop_anim_style2;
    }

    /**
     * Callback for the confirm button; the address it receives is the dialog's own working object,
     * not a copy.
     */
    public interface onPopupClickListener {
        void onSureClick(AddressListResult.Address address);
    }

    public void setClickListener(onPopupClickListener listener) {
        this.itemClickListener = listener;
    }

}
