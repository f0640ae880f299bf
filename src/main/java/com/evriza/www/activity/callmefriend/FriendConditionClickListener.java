/*
 * One click handler serves the whole search-condition form and dispatches on the clicked view's
 * id. The sex tabs set searchSex to 1, 2 or 0 and update the highlight through selectSex. The age,
 * area and user-type fields mark themselves with selectOther and open their picker dialog. Each
 * dialog's confirm button copies the picker values into the fragment, writes the field text and
 * dismisses the dialog. Only a confirm sets the static conditionsChosen flag, so choosing a sex
 * alone does not enable a search.
 */
package com.evriza.www.activity.callmefriend;

import android.view.View;

import com.evriza.www.util.ToastUtil;
import com.evriza.yy.R;

final class FriendConditionClickListener implements View.OnClickListener {
    final FriendConditionFragment fragment;

    FriendConditionClickListener(FriendConditionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tv_male:
                this.fragment.searchSex = 1;
                // selectSex takes the chosen view first and the two other tabs after it; each tab
                // case keeps that order.
                this.fragment.selectSex(this.fragment.maleText, this.fragment.allText, this.fragment.femaleText);
                break;

            case R.id.tv_female:
                this.fragment.searchSex = 2;
                this.fragment.selectSex(this.fragment.femaleText, this.fragment.maleText, this.fragment.allText);
                break;

            case R.id.tv_all:
                this.fragment.searchSex = 0;
                this.fragment.selectSex(this.fragment.allText, this.fragment.maleText, this.fragment.femaleText);
                break;

            // ageText, provinceCityText, userTypeText, searchButton and conditionsChosen are
            // static, so every instance of the fragment shares them.
            case R.id.edit_age:
                // selectOther, like selectSex, takes the field being edited first and the two
                // others after it.
                this.fragment.selectOther(FriendConditionFragment.ageText, FriendConditionFragment.provinceCityText, FriendConditionFragment.userTypeText);
                this.fragment.ageDialog.show();
                break;

            case R.id.age_linear_sure:
                // Confirming any picker marks a condition chosen and gives the search button its
                // normal background.
                FriendConditionFragment.conditionsChosen = true;
                FriendConditionFragment.searchButton.setBackgroundResource(R.drawable.initial_login_btn_normal);
                // The bounds are stored on the fragment and shown as min, 至, max. For example, 18
                // and 30 display as "18至30".
                this.fragment.ageMin = this.fragment.agePicker.getAgeDown();
                this.fragment.ageMax = this.fragment.agePicker.getAgeUp();
                FriendConditionFragment.ageText.setText(new StringBuilder().append(this.fragment.ageMin).append("至").append(this.fragment.ageMax).toString());
                this.fragment.ageDialog.dismiss();
                break;

            case R.id.edit_pro_city:
                this.fragment.selectOther(FriendConditionFragment.provinceCityText, FriendConditionFragment.ageText, FriendConditionFragment.userTypeText);
                // The area dialog opens only when the province and city data each hold more than
                // one entry and cityDialog exists. Otherwise the click only changes the field
                // highlight. Both data sets are loaded again on every click.
                if ((this.fragment.areaProvinceDao.getProvinceData(this.fragment.context).size() > 1) && (this.fragment.areaCityDao.getCityData(this.fragment.context).size() > 1) && (this.fragment.cityDialog != null)) {
                    this.fragment.cityDialog.show();
                }
                break;

            case R.id.city_linear_sure:
                FriendConditionFragment.conditionsChosen = true;
                FriendConditionFragment.searchButton.setBackgroundResource(R.drawable.initial_login_btn_normal);
                // The ids and the display names are stored separately on the fragment.
                this.fragment.provinceId = this.fragment.cityPicker.getProvinceId();
                this.fragment.cityId = this.fragment.cityPicker.getCityId();
                // the picker's province and city names, joined, are what the user sees
                this.fragment.provinceName = this.fragment.cityPicker.getProvince_string();
                this.fragment.cityName = this.fragment.cityPicker.getCity_String();
                FriendConditionFragment.provinceCityText.setText(new StringBuilder().append(this.fragment.provinceName).append(this.fragment.cityName).toString());
                this.fragment.cityDialog.dismiss();
                break;

            case R.id.edit_userType:
                this.fragment.selectOther(FriendConditionFragment.userTypeText, FriendConditionFragment.ageText, FriendConditionFragment.provinceCityText);
                this.fragment.userTypeDialog.show();
                break;

            case R.id.user_linear_sure:
                FriendConditionFragment.conditionsChosen = true;
                FriendConditionFragment.searchButton.setBackgroundResource(R.drawable.initial_login_btn_normal);
                // searchRole keeps the picker's numeric id, while the field shows the picker's
                // label text.
                this.fragment.searchRole = this.fragment.userTypePicker.getUserTypeID();
                FriendConditionFragment.userTypeText.setText(this.fragment.userTypePicker.getUserTypeSelect());
                this.fragment.userTypeDialog.dismiss();
                break;

            case R.id.condition_btn_search:
                // A search runs only when conditionsChosen is true; otherwise a toast asks the
                // user to enter search conditions.
                if (FriendConditionFragment.conditionsChosen) {
                    this.fragment.startSearch();
                } else {
                    ToastUtil.showToast(this.fragment.context, "请输入搜索条件！");
                }
                break;
        }
    }
}
