/*
 * Provides a Parcelable base whose parcel form is empty: writeToParcel writes nothing, and CREATOR
 * builds a new instance without reading from the parcel.
 */
package com.payu.india.Interfaces;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonParcelable implements Parcelable {

    public static final CREATOR CREATOR = new CREATOR(0);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final class CREATOR implements Parcelable.Creator {
        public CREATOR(int marker) {
            // The int argument is ignored; only the private constructor runs.
            this();
        }

        private CREATOR() {
        }

        @Override
        public final Object createFromParcel(Parcel source) {
            return new CommonParcelable();
        }

        @Override
        public final Object[] newArray(int size) {
            return new CommonParcelable[size];
        }
    }
}
