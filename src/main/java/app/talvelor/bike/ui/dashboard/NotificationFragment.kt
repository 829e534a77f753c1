/*
 * Shows a notification list that starts with messages held in the MoEngage inbox on the device and
 * then appends pages fetched from the server. initViews turns every inbox message into a
 * NotificationsData, places them in items and requests the first page. The scroll listener
 * requests later pages once the list reaches its bottom. skip carries the paging position between
 * requests: each response supplies the next value, a value of -1 stops the listener from asking
 * for more, and isLoading blocks a second request until the current one answers. Tapping a row can
 * open its URL in NotificationActivity and reports an unread row to the server as read.
 */
package app.talvelor.bike.ui.dashboard

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talvelor.bike.R
import app.talvelor.bike.base.BaseFragment
import app.talvelor.bike.interfaces.AdapterListener
import app.talvelor.bike.models.NotificationResponse
import app.talvelor.bike.models.NotificationsData
import app.talvelor.bike.models.requestObjects.ReadRequest
import app.talvelor.bike.retrofit.Api
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.NotificationActivity
import app.talvelor.bike.ui.adapter.NotificationAdapter
import app.talvelor.bike.util.Util
import butterknife.BindView
import butterknife.OnClick
import com.moengage.addon.inbox.MoEInboxHelper
import com.moengage.addon.inbox.model.InboxMessage
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashMap
import java.util.Locale

class NotificationFragment: BaseFragment(), AdapterListener {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    @BindView(R.id.notificationRecycle)
    lateinit var notificationRecycle: RecyclerView

    @BindView(R.id.noNotiLayout)
    lateinit var noNotiLayout: AppCompatTextView

    @BindView(R.id.tv_title)
    lateinit var tvTitle: AppCompatTextView

    /**
     * items is the list the adapter shows, so it is created in initViews before the adapter is
     * built. Every later add or sort must be followed by an adapter notification.
     */
    lateinit var items : ArrayList<NotificationsData>
    /**
     * Holds the inbox-derived rows collected in initViews before they are copied into items.
     */
    val fetchedItems:ArrayList<NotificationsData> = ArrayList<NotificationsData>()

    lateinit var notificationAdapter: NotificationAdapter
    /**
     * Paging position sent as the skip parameter; it starts at 0 and is overwritten with the value
     * from each successful response that carries a list.
     */
    var skip = 0
    /**
     * True from the moment a page request is enqueued until either callback runs.
     */
    private var isLoading = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_notification
    }

    override fun initViews(view: View) {
        tvTitle.setText( R.string.notification)
        items = ArrayList()
        notificationRecycle.layoutManager = LinearLayoutManager(context)
        notificationRecycle.setHasFixedSize(true)
        notificationAdapter = NotificationAdapter(items, this)
        notificationRecycle.adapter = notificationAdapter

        notificationRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on every scroll event at the bottom; a new page is requested only when
                // no request is already in flight.
                if (!recyclerView.canScrollVertically(1)) {
                    // A page is requested only when the list cannot scroll further down, paging
                    // has not reached -1 and no request is pending.
                    if (skip != -1 && !isLoading) {
                        loadNotifications()
                    }
                }
            }
        })

        val moEInboxHelper: MoEInboxHelper = MoEInboxHelper.getInstance()
        val inboxV2 = moEInboxHelper.fetchAllMessages(requireContext())
        inboxV2.forEach {
            val itemValue = it
            val notificationsData = NotificationsData()
            val json = itemValue.payload
            // Missing payload keys give an empty string, false or 0 through the opt getters, while
            // a null payload throws at the !! assertion.
            notificationsData.setTitle( json!!.optString("gcm_title"))
            notificationsData.setSubtitle( json!!.optString("gcm_alert"))
            notificationsData.setViewed( json!!.optBoolean("NOTIFICATION_RECEIVED_MOE"));

            var dateTime = json!!.optLong("MOE_MSG_RECEIVED_TIME")
            // The received time is divided by 1000 before formatting; for example 5,999 becomes 5,
            // because integer division drops the remainder.
            notificationsData.setCreatedAt( Util.formatDate(dateTime/1000))
            notificationsData.setViewUrl( json!!.optString("gcm_webUrl"))
            fetchedItems.add(notificationsData)
        }

        // Inbox rows enter items first, so server pages are appended after them and the whole list
        // is then re-sorted together.
        items.addAll(fetchedItems)
        loadNotifications()
    }


    @OnClick(R.id.ivBack)
    fun ivBack(){
        activity!!.onBackPressed()
    }

    override fun onItemSelected(position: Int) {

    }

    override fun onItemAction(position: Int, id: Int, url: String, title: String, isViewed: Boolean) {
        // The URL check reads the stored row at position, while the URL and title sent to
        // NotificationActivity come from the adapter's arguments.
        if(!TextUtils.isEmpty( items.get(position).getViewUrl()) ){
            val intent = Intent(activity, NotificationActivity::class.java)
            intent.putExtra("urlToLoad",url);
            intent.putExtra("dialogTitle",title)
            startActivity(intent)
        }

        // Only unread rows are reported. After a 200 response the local row is marked viewed and
        // redrawn; a failed call leaves it unread, so a later tap sends the request again.
        if(!isViewed) {
            val readRequest = ReadRequest()
            readRequest.id = id
            RestClient.getInstance().api.readDataNotify(readRequest).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        if (response.code() == 200) {
                            items.get(position).setViewed(true)
                            notificationAdapter.notifyItemChanged(position)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    }
                })
        }
    }

    fun loadNotifications(){
        // Without a network nothing is requested and isLoading stays false, so the next scroll to
        // the bottom tries again.
        if(Util.isNetworkAvailable(context)){
            showProgress(false)
            isLoading = true
            val api: Api = RestClient.getInstance().api
            val params = HashMap<String, Int>()
            params["skip"] = skip
            val notificationCall = api.getNotification(params)
            notificationCall.enqueue(object : Callback<NotificationResponse> {
                override fun onResponse(
                    call: Call<NotificationResponse>,
                    response: Response<NotificationResponse>
                ) {
                    dismissProgress()
                    // isLoading is cleared in both callbacks before any other handling, so paging
                    // can resume after success, a server error or a failure.
                    isLoading = false
                    if (response.code() == 200) {
                        val notificationResponse = response.body()
                        if(notificationResponse!=null && notificationResponse.getNotificationsList()!=null){
                            skip = notificationResponse.getSkip()
                            // A returned skip of 0 shows the empty message and hides the list; any
                            // other value appends the new page and re-sorts the list.
                            if (skip == 0) {
                                noNotiLayout.visibility = View.VISIBLE
                                notificationRecycle.visibility = View.GONE
                            } else {
                                noNotiLayout.visibility = View.GONE
                                notificationRecycle.visibility = View.VISIBLE
                                items.addAll(notificationResponse.getNotificationsList())

                                // Newest first, by creation date
                                Collections.sort(items, object : Comparator<NotificationsData?> {
                                    override fun compare(o1: NotificationsData?, o2: NotificationsData?): Int {
                                        // Dates are parsed at day precision in the English "dd MMM
                                        // yyyy" form, with o2 compared against o1 so later days
                                        // come first. Rows from the same day, and rows whose date
                                        // fails to parse, compare as 0. Because Collections.sort
                                        // is stable, those rows keep their current relative order.
                                        val dateFormat: DateFormat =
                                            SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                                        try {
                                            return dateFormat.parse(o2!!.getCreatedAt())
                                                .compareTo(dateFormat.parse(o1!!.getCreatedAt()))
                                        } catch (e: ParseException) {
                                            e.printStackTrace()
                                        }
                                        return 0
                                    }
                                })

                                notificationAdapter.notifyDataSetChanged()
                            }
                        }else{
                            // A 200 response with no body or no list is shown as empty.
                            noNotiLayout.visibility = View.VISIBLE
                            notificationRecycle.visibility = View.GONE
                        }

                    } else {
                        // Non-200 codes go to the base fragment's handler; the progress indicator
                        // was already dismissed above.
                        handleServerError(response.code())
                    }
                }

                override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
                    dismissProgress()
                    isLoading = false
                    handleError(t)
                }
            })
        }
    }

}
