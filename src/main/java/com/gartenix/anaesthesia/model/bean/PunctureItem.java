/*
 * Title and content pair that can travel in Intents or Bundles through Parcelable.
 */
package com.gartenix.anaesthesia.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能模块:  穿刺要点 (标题与内容)
 */

public class PunctureItem implements Parcelable {

    private String title;

    private String content;

    public PunctureItem() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other swaps the fields.
     */
    protected PunctureItem(Parcel in) {
        title = in.readString();
        content = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances, including arrays through
     * newArray.
     */
    public static final Creator<PunctureItem> CREATOR = new Creator<PunctureItem>() {
        @Override
        public PunctureItem createFromParcel(Parcel in) {
            return new PunctureItem(in);
        }

        @Override
        public PunctureItem[] newArray(int size) {
            return new PunctureItem[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }
}
