package app.talvelor.bike.customView

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Layout manager of the zone and station cards list.
 */
class ZoneViewLayoutManager(context: Context) : LinearLayoutManager(context)
