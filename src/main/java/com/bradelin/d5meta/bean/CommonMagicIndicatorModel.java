/*
 * Describes one indicator tab: its title, an optional key, whether it is selected, and the text
 * size and color to use in each state. Instances travel as a Parcelable, so the Parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.bradelin.d5meta.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradelin.d5meta.R;

public class CommonMagicIndicatorModel implements Parcelable {

    public CommonMagicIndicatorModel() {
    }

    /**
     * Field initializers run before this body, so every default below is overwritten by the
     * parcelled value; reading in another order would shift values between fields.
     */
    protected CommonMagicIndicatorModel(Parcel in) {
        selectedSize = in.readInt();
        unselectedSize = in.readInt();
        selectedColor = in.readInt();
        unselectedColor = in.readInt();
        title = in.readString();
        // The flag travels as a single byte, and any nonzero byte reads back as true.
        selected = in.readByte() != 0;
        key = in.readString();
    }

    public static final Creator<CommonMagicIndicatorModel> CREATOR = new Creator<CommonMagicIndicatorModel>() {
        @Override
        public CommonMagicIndicatorModel createFromParcel(Parcel in) {
            return new CommonMagicIndicatorModel(in);
        }

        @Override
        public CommonMagicIndicatorModel[] newArray(int size) {
            return new CommonMagicIndicatorModel[size];
        }
    };

    /**
     * Sizes default to 18 selected and 12 unselected; the two colors hold R.color resource ids,
     * not resolved ARGB values.
     */
    private int selectedSize = 18;
    private int unselectedSize = 12;
    private int selectedColor = R.color.colorPrimary;
    private int unselectedColor = R.color.color_222222;
    private String title;
    private boolean selected;
    private String key;

    /**
     * Leaves sizes and colors at their defaults and key null.
     */
    public CommonMagicIndicatorModel(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public CommonMagicIndicatorModel(String title, boolean selected, String key) {
        this.title = title;
        this.selected = selected;
        this.key = key;
    }

    public int getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(int selectedSize) {
        this.selectedSize = selectedSize;
    }

    public int getUnselectedSize() {
        return unselectedSize;
    }

    public void setUnselectedSize(int unselectedSize) {
        this.unselectedSize = unselectedSize;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public void setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(selectedSize);
        parcel.writeInt(unselectedSize);
        parcel.writeInt(selectedColor);
        parcel.writeInt(unselectedColor);
        parcel.writeString(title);
        // Writes 1 for true and 0 for false, matching the nonzero test on read.
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeString(key);
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so no content flags apply.
        return 0;
    }
}
