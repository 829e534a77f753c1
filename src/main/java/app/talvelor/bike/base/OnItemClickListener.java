/*
 * Callback for a clicked item, which arrives as a Parcelable whatever T is.
 */
package app.talvelor.bike.base;

import android.os.Parcelable;

public interface OnItemClickListener<T> {

     void onItemClick( Parcelable data);
}
