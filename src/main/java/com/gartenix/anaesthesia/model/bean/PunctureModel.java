/*
 * Named group of PunctureItem entries, made Parcelable so the whole group, list included, can be
 * passed between screens.
 */
package com.gartenix.anaesthesia.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 功能模块:  穿刺分类 (名称与其要点)
 */

public class PunctureModel implements Parcelable {

    private String name;

    private ArrayList<PunctureItem> itemList;

    public PunctureModel() {
    }

    protected PunctureModel(Parcel in) {
        name = in.readString();
        // createTypedArrayList rebuilds each entry with PunctureItem.CREATOR; reading name then
        // list must match the write order below.
        itemList = in.createTypedArrayList(PunctureItem.CREATOR);
    }

    public static final Creator<PunctureModel> CREATOR = new Creator<PunctureModel>() {
        @Override
        public PunctureModel createFromParcel(Parcel in) {
            return new PunctureModel(in);
        }

        @Override
        public PunctureModel[] newArray(int size) {
            return new PunctureModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<PunctureItem> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<PunctureItem> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // writeTypedList accepts a null list and createTypedArrayList then returns null, so
        // itemList can still be null after a round trip.
        dest.writeTypedList(itemList);
    }
}
