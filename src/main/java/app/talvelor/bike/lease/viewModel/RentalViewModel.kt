/*
 * Checks a rented bike's lock state after configured timeouts and publishes the outcome through
 * LiveData. Each timer takes its duration in milliseconds from remote config and ignores its
 * ticks. When a timer finishes, it reads the current journey id, calls getBikeState on an IO
 * thread and handles the reply on the main thread. The start-ride check feeds
 * startRideStateLiveData and the end-ride check feeds bikeLockedLiveData, while failed requests
 * post to errorLiveData. Nothing here starts startRideTimer, so a caller must call start() on it.
 */
package app.talvelor.bike.lease.viewModel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.retrofit.RestClient
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RentalViewModel : ViewModel() {
    //LiveData Objects
    val bikeLockedLiveData = MutableLiveData<Boolean>()
    /**
     * Every post to this in the shown code carries false, here and in SendCommandFailure, so only
     * the fact of a post carries meaning.
     */
    val errorLiveData = MutableLiveData<Boolean>()
    /**
     * True means the bike still reads as locked or its state is unknown; false means it reported
     * unlocked.
     */
    val startRideStateLiveData = MutableLiveData<Boolean>()

    //Timers
    val startRideTimer: CountDownTimer
    /**
     * Both timers read journeyId only when they finish, so a journey id set after construction is
     * still used.
     */
    init {
        val jid = YuluConsumerApplication.getInstance().journeyId
        val endRideTimer = object: CountDownTimer(YuluConsumerApplication.getInstance().remoteConfig.getLong("LTR_END_RIDE_TIMEOUT"),1000){
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                var locked = false
                // A null journey id skips the whole block, so no LiveData receives a value.
                YuluConsumerApplication.getInstance().journeyId?.also { jid ->

                    //API
                    if(jid != "0"){
                        val params: HashMap<String, String> = HashMap()
                        params["userSource"] = "android-customer-app"
                        params["jid"] = jid
                        RestClient.getInstance().api.getBikeState(
                            params
                        ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object :
                                Observer<JsonObject?> {
                                override fun onSubscribe(d: Disposable) {}
                                override fun onNext(t: JsonObject) {
                                    locked = t["data"].asJsonObject["is_locked"].asBoolean
                                }

                                // Rx ends a stream with either onError or onComplete, so after a
                                // failure bikeLockedLiveData receives nothing.
                                override fun onError(e: Throwable) {
                                    locked = false
                                    errorLiveData.postValue(false)
                                }

                                override fun onComplete() {
                                    bikeLockedLiveData.postValue(locked)
                                }
                            })
                    }else{
                        bikeLockedLiveData.postValue(false)
                    }
                }
            }
        }

        startRideTimer = object : CountDownTimer(YuluConsumerApplication.getInstance().remoteConfig.getLong("LTR_START_RIDE_TIMEOUT"), 1000){
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {

                // This starts as true, so a stream that completes without emitting an item reports
                // the bike as locked.
                var locked = true
                YuluConsumerApplication.getInstance().journeyId?.also { jid ->


                    //API call start ride
                    if(jid != "0"){
                        val params: HashMap<String, String> = HashMap()
                        params["userSource"] = "android-customer-app"
                        params["jid"] = jid
                        RestClient.getInstance().api.getBikeState(
                            params
                        ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<JsonObject?> {
                                override fun onSubscribe(d: Disposable) {}
                                override fun onNext(t: JsonObject) {
                                    // A reply missing data or is_locked is routed to onError by
                                    // hand. The stream still completes, so onComplete then posts
                                    // true. Example: a body of {} leads to errorLiveData(false)
                                    // followed by startRideStateLiveData(true).
                                    try {
                                        locked = t["data"].asJsonObject["is_locked"].asBoolean
                                    } catch (e: Exception) {
                                        onError(e)
                                    }
                                }

                                // For a real request failure Rx never calls onComplete, so
                                // startRideStateLiveData gets no value and only errorLiveData
                                // fires.
                                override fun onError(e: Throwable) {
                                    locked = true
                                    errorLiveData.postValue(false)
                                }

                                override fun onComplete() {
                                    if(!locked) {
                                        startRideTimer.cancel()
                                    }
                                    startRideStateLiveData.postValue(locked)
                                }
                            })

                    }else{
                        // With no journey, the start check reports the bike as still locked.
                        startRideStateLiveData.postValue(true)
                    }
                }
            }
        }
    }
}
