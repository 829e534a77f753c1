/*
 * Packs one of several small UI tasks into a Runnable. The constructor stores an action code and
 * two untyped arguments, and run() casts those arguments to the types that code expects before
 * acting on them. The tasks dismiss a scan dialog, start the camera for QR scanning, toggle an
 * intro skip view, animate a map route, build zone markers, append transactions, and load cropped
 * ID images. Some tasks chain: code 4 posts code 5 to the UI thread once per marker, and code 8
 * posts code 9 to the main looper with the compressed bytes. Throwables that escape a task are
 * rethrown unchanged.
 */
package app.talvelor.bike.ui.dashboard.qrCode;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.models.yuluZone.YuluZoneData;
import app.talvelor.bike.ui.cropper.CropImage;
import app.talvelor.bike.ui.cropper.CropImageView;
import app.talvelor.bike.ui.dialog.CustomToastDialog;
import app.talvelor.bike.ui.introV2.AppIntroActivityV2;
import app.talvelor.bike.ui.ltr.builders.MapHelper;
import app.talvelor.bike.ui.searchYulu.SearchYuluMapFragment;
import app.talvelor.bike.ui.transactionsV2.fragments.AllTransactionsFragmentV2;
import app.talvelor.bike.ui.userKyc.UploadIDCardFragment;
import app.talvelor.bike.ui.usersdetailinfo.userinfo.addIdentity.AddIdentityFragment;
import app.talvelor.bike.ui.wallet.fragments.YuluMoneyDetailsFragment;
import app.talvelor.bike.util.MapAnimator;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TimerTask;
import java.util.concurrent.ScheduledFuture;

import kotlin.Lazy;

/**
 * Each action code must be paired with arguments of the matching types; a mismatch shows up as a
 * ClassCastException when run() casts them.
 */
public final class DispatchRunnable implements Runnable {
    /** Selects which task {@link #run()} performs with {@link #first} and {@link #second}. */
    public final int action;
    /**
     * Most codes put the target fragment, activity or helper here; codes 2 and 10 put their data
     * here and the target in second.
     */
    public final Object first;
    /**
     * The data the task works on, such as a camera future, a list, a crop result or a byte array,
     * cast per code in run().
     */
    public final Object second;

    /**
     * Stores the arguments without checking them; their types are checked only by the casts in
     * run().
     */
    public DispatchRunnable(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The outer try exists to send every throwable, checked ones included, through rethrow, so
        // run() keeps Runnable's no-throws signature.
        try {
            switch (this.action) {
                case 0: {
                    QrCodeScanFragment qrCodeScanFragment = (QrCodeScanFragment) this.first;
                    CustomToastDialog customToastDialog = (CustomToastDialog) this.second;
                    // Dismisses the dialog only while the fragment is still attached, so a delayed
                    // post that arrives after the fragment is removed does nothing.
                    if (qrCodeScanFragment.isAdded()) {
                        customToastDialog.dismiss();
                    }
                    return;
                }
                case 1: {
                    QrCodeScanFragment qrCodeScanFragment = (QrCodeScanFragment) this.first;
                    ListenableFuture listenableFuture = (ListenableFuture) this.second;
                    CameraSelector cameraSelector = qrCodeScanFragment.cameraSelector;
                    // get() blocks until the provider future completes; an ExecutionException or
                    // InterruptedException here is outside the inner try and reaches the outer
                    // catch.
                    qrCodeScanFragment.cameraProvider = (ProcessCameraProvider) listenableFuture.get();
                    Lazy previewLazy = qrCodeScanFragment.previewLazy;
                    ((Preview) previewLazy.getValue()).setSurfaceProvider(qrCodeScanFragment.binding.previewView.getSurfaceProvider());
                    UseCase[] useCases;
                    try {
                        // COMPATIBLE mode makes the preview view render through a TextureView
                        // rather than a SurfaceView.
                        qrCodeScanFragment.binding.previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
                        // Unbinds every use case first so the binds below start from a clean
                        // camera; if this block fails, the method returns before analysis is
                        // bound.
                        qrCodeScanFragment.cameraProvider.unbindAll();
                        qrCodeScanFragment.cameraProvider.bindToLifecycle(qrCodeScanFragment.getViewLifecycleOwner(), cameraSelector, (Preview) previewLazy.getValue());
                        useCases = new UseCase[1];
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    Lazy imageAnalysisLazy = qrCodeScanFragment.imageAnalysisLazy;
                    try {
                        useCases[0] = (ImageAnalysis) imageAnalysisLazy.getValue();
                        qrCodeScanFragment.cameraProvider.bindToLifecycle(qrCodeScanFragment.getViewLifecycleOwner(), cameraSelector, useCases);
                        // The Camera returned by binding preview and analysis together is stored
                        // on the fragment, and the two state observers below read from it.
                        qrCodeScanFragment.camera = qrCodeScanFragment.cameraProvider.bindToLifecycle(qrCodeScanFragment.getViewLifecycleOwner(), cameraSelector, (Preview) previewLazy.getValue(), (ImageAnalysis) imageAnalysisLazy.getValue());
                        // Torch state changes go to a closure built from the fragment; observing
                        // with the view lifecycle owner drops the observer when the fragment's
                        // view is destroyed.
                        LiveData firstState = qrCodeScanFragment.camera.getCameraInfo().getTorchState();
                        firstState.observe(qrCodeScanFragment.getViewLifecycleOwner(), new QrCodeScanFragmentSamAndroidxLifecycleObserverClosure0((kotlin.jvm.functions.Function1) new QrCodeScanFragmentStartCameraClosure1x1(qrCodeScanFragment)));
                        // Camera state changes reach a second closure in the same way.
                        LiveData secondState = qrCodeScanFragment.camera.getCameraInfo().getCameraState();
                        secondState.observe(qrCodeScanFragment.getViewLifecycleOwner(), new QrCodeScanFragmentSamAndroidxLifecycleObserverClosure0((kotlin.jvm.functions.Function1) new QrCodeScanFragmentStartCameraClosure1x2(qrCodeScanFragment)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 2: {
                    TabLayout.Tab tab = (TabLayout.Tab) this.first;
                    AppIntroActivityV2 appIntroActivityV2 = (AppIntroActivityV2) this.second;
                    // Tab index 3 hides the skip view with INVISIBLE, so it still keeps its
                    // layout space; a null tab or any other index shows it with VISIBLE.
                    if (tab != null && tab.getPosition() == 3) {
                        appIntroActivityV2.binding.skipView.setVisibility(View.INVISIBLE);
                    } else {
                        appIntroActivityV2.binding.skipView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                case 3: {
                    MapHelper mapHelper = (MapHelper) this.first;
                    ArrayList arrayList = (ArrayList) this.second;
                    try {
                        // Passes the route points and the map to the shared MapAnimator instance.
                        MapAnimator.getInstance().animateRoute(mapHelper.googleMap, arrayList, true);
                    } catch (Exception e) {
                        // Any exception from the animation is recorded to Crashlytics instead of
                        // reaching the caller.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    return;
                }
                case 4: {
                    SearchYuluMapFragment searchYuluMapFragment = (SearchYuluMapFragment) this.first;
                    List list = (List) this.second;
                    // A null list adds no markers, and entries missing a latitude or a longitude
                    // are skipped.
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            YuluZoneData yuluZoneData = (YuluZoneData) list.get(i);
                            if (yuluZoneData.getLatitude() != null && yuluZoneData.getLongitude() != null) {
                                // Coordinates arrive as strings; a malformed one makes parseDouble
                                // throw NumberFormatException, which is outside the inner try,
                                // ends the loop and is rethrown by the outer catch.
                                LatLng latLng = new LatLng(Double.parseDouble(yuluZoneData.getLatitude()), Double.parseDouble(yuluZoneData.getLongitude()));
                                String description = yuluZoneData.getDescription();
                                // Attachment is checked for each entry, so markers stop being
                                // built once the fragment is detached partway through the list.
                                if (searchYuluMapFragment.isAdded()) {
                                    MarkerOptions markerOptions = new MarkerOptions();
                                    markerOptions.position(latLng).title(description);
                                    Bitmap bitmap = null;
                                    try {
                                        Object systemService = searchYuluMapFragment.requireActivity().getSystemService("layout_inflater");
                                        Objects.requireNonNull(systemService);
                                        View inflate = ((LayoutInflater) systemService).inflate(R.layout.item_marker_icon, null);
                                        ((ImageView) inflate.findViewById(R.id.ivZone)).setImageResource(R.drawable.ic_search_zone_marker);
                                        // measure(0, 0) passes UNSPECIFIED specs, so the view
                                        // reports its natural size, and that size sets both the
                                        // layout bounds and the bitmap dimensions.
                                        inflate.measure(0, 0);
                                        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
                                        inflate.buildDrawingCache();
                                        Bitmap createBitmap = Bitmap.createBitmap(inflate.getMeasuredWidth(), inflate.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(createBitmap);
                                        // Fills the fresh transparent bitmap with white in
                                        // SRC_IN mode before the background and view are drawn on
                                        // top.
                                        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
                                        // The background is drawn onto the canvas before the view
                                        // itself; a view without a background skips this step.
                                        Drawable background = inflate.getBackground();
                                        if (background != null) {
                                            background.draw(canvas);
                                        }
                                        inflate.draw(canvas);
                                        bitmap = createBitmap;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                                    // Each marker is handed to code 5 on the UI thread, one post
                                    // per zone, and only while the activity exists and is not
                                    // finishing.
                                    if (searchYuluMapFragment.getActivity() != null && !searchYuluMapFragment.getActivity().isFinishing()) {
                                        searchYuluMapFragment.getActivity().runOnUiThread(new DispatchRunnable(5, searchYuluMapFragment, markerOptions));
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                case 5: {
                    SearchYuluMapFragment searchYuluMapFragment = (SearchYuluMapFragment) this.first;
                    MarkerOptions markerOptions = (MarkerOptions) this.second;
                    // Runs on the UI thread as posted by code 4 and adds a single marker to the
                    // fragment's map.
                    searchYuluMapFragment.googleMap.addMarker(markerOptions);
                    return;
                }
                case 6: {
                    AllTransactionsFragmentV2 allTransactionsFragmentV2 = (AllTransactionsFragmentV2) this.first;
                    List transactions = (List) this.second;
                    // Appends the given transactions to the list the fragment already holds rather
                    // than replacing it; an adapter that already exists is then told to redraw
                    // everything.
                    allTransactionsFragmentV2.transactionsList.addAll(transactions);
                    RecyclerView.Adapter adapter = allTransactionsFragmentV2.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
                case 7: {
                    UploadIDCardFragment uploadIDCardFragment = (UploadIDCardFragment) this.first;
                    CropImageView.CropResult cropResult = (CropImage.ActivityResult) this.second;
                    try {
                        Uri uri = cropResult.uri;
                        // The stream is opened before any field is set, so an unreadable URI
                        // throws IOException and leaves imageUri and inputImage unchanged.
                        InputStream openInputStream = uploadIDCardFragment.requireContext().getContentResolver().openInputStream(uri);
                        uploadIDCardFragment.imageUri = uri;
                        // The same URI is also loaded as an ML Kit InputImage and stored on the
                        // fragment.
                        uploadIDCardFragment.inputImage = InputImage.fromFilePath(uploadIDCardFragment.requireContext(), uri);
                        // The raw bytes are read, compressed and handed to the upload in one chain
                        // on the thread running this task.
                        uploadIDCardFragment.uploadImageToS3(uploadIDCardFragment.compressImage(uploadIDCardFragment.readStream(openInputStream)));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 8: {
                    AddIdentityFragment addIdentityFragment = (AddIdentityFragment) this.first;
                    CropImageView.CropResult cropResult = (CropImage.ActivityResult) this.second;
                    Uri surl = cropResult.uri;
                    try {
                        // Reading and compression run on whichever thread runs this task; only the
                        // upload, code 9, is posted to the main looper along with the compressed
                        // bytes.
                        byte[] compressImage = addIdentityFragment.compressImage(addIdentityFragment.readStream(addIdentityFragment.requireContext().getContentResolver().openInputStream(surl)));
                        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(9, addIdentityFragment, compressImage));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                case 9:
                    // Passes the compressed bytes to the fragment's static upload helper.
                    AddIdentityFragment.uploadIdImage((AddIdentityFragment) this.first, (byte[]) this.second);
                    return;
                case 10:
                    // Unlike most codes, the data (a message string) comes first and the fragment
                    // second.
                    YuluMoneyDetailsFragment.applyMessage((String) this.first, (YuluMoneyDetailsFragment) this.second);
                    return;
                // Codes 11 and up (the Facebook SDK's, Bolts', the event transport's and Firebase
                // App Check's own tasks sharing this holder) are those SDKs' and stay out.
                default:
                    return;
            }
        } catch (Throwable thrown) {
            // The throw keyword only tells the compiler this branch ends; rethrow never returns
            // normally.
            throw rethrow(thrown);
        }
    }

    /** Rethrows a checked exception without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is and the
        // compiler's checked-exception rule does not apply.
        throw (T) thrown;
    }
}
