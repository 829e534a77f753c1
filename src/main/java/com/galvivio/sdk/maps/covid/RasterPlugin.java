/*
 * Shows feature details as covid annotations when the user clicks the map. The constructor
 * registers this object for style-load events and a click listener for map clicks, and creates the
 * annotation plugin that both of them use. On a click, the listener clears the current annotation
 * filter and zips the pending response observables into one CombinedResponse. It parses each body
 * as a GeoJSON FeatureCollection, stores the merged result in the listener's `features` field, and
 * then posts it to the annotation plugin on the map view's thread. After each style load, the
 * annotation is attached again if one exists.
 */
package com.galvivio.sdk.maps.covid;

import android.graphics.Color;

import com.galvivio.sdk.geojson.Feature;
import com.galvivio.sdk.geojson.FeatureCollection;
import com.galvivio.sdk.geojson.Point;
import com.galvivio.sdk.maps.InteractiveLayer;
import com.galvivio.sdk.maps.MapView;
import com.galvivio.sdk.maps.GalviVioMap;
import com.galvivio.sdk.maps.Style;
import com.galvivio.sdk.maps.geometry.LatLng;
import com.galvivio.sdk.maps.style.layers.Layer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.FuncN;

/**
 * Listens for map clicks and shows the features returned for the clicked position as covid annotations.
 */
public class RasterPlugin implements MapView.OnDidFinishLoadingStyleListener {

    public final MapView mapView;
    public final GalviVioMap map;
    /**
     * Raw map whose values are cast to InteractiveLayer when a style finishes loading.
     */
    public final HashMap layers = new HashMap<>();
    public final ArrayList pendingFeatures = new ArrayList<>();
    /**
     * Fixed at true, so a marker feature at the click position is added whenever any features are
     * parsed.
     */
    public final boolean showInfoWindow = true;
    public final CovidAnnotationPlugin annotationPlugin;


    /**
     * Registers this object as a style listener and a click listener on the map, so both callbacks
     * share the same annotation plugin and pending state.
     */
    public RasterPlugin(GalviVioMap map, MapView mapView) {
        this.mapView = mapView;
        this.map = map;

        this.mapView.addOnDidFinishLoadingStyleListener(this);

        annotationPlugin = new CovidAnnotationPlugin(map, mapView);

        map.addOnMapClickListener(new MapClickListener());
    }

    @Override
    public void onDidFinishLoadingStyle() {
        if (pendingFeatures != null) {
            for (Object pendingFeature : pendingFeatures) {
                map.getStyle(new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(Style style) {

                        throw null;
                    }
                });
            }

            // Copies the values into a list, so the loop walks a snapshot rather than the live
            // map.
            ArrayList layers = new ArrayList<>(this.layers.values());

            if (layers.size() > 0) {

                Iterator iterator = layers.iterator();
                while (iterator.hasNext()) {
                    InteractiveLayer layer = (InteractiveLayer) iterator.next();
                    Iterator iterator2 = pendingFeatures.iterator();
                    if (iterator2.hasNext()) {
                        throw null;
                    }
                }
            }
        }

        // Attaching needs an existing annotation, so a style load before the first result leaves
        // the plugin detached.
        if (annotationPlugin!= null && annotationPlugin.annotation != null) {
            annotationPlugin.attach();
        }
    }

    public class MapClickListener implements GalviVioMap.OnMapClickListener {
        /**
         * Written by onNext and read later by the onCompleted callback, so it carries the parsed
         * result between the two Rx callbacks of one click.
         */
        public FeatureCollection features;

        @Override
        public boolean onMapClick(final LatLng latLng) {

            // The work runs inside the style callback, so the layer lookup and rendered-feature
            // query only happen once a Style object is available.
            map.getStyle(new Style.OnStyleLoaded() {
                @Override
                public void onStyleLoaded(Style style) {

                    Layer layer = style.getLayer("annotation_layer_info_window");
                    if (layer != null) {
                        // Converts the clicked LatLng to a screen point through the projection,
                        // because the query matches rendered features at a pixel location within
                        // that one layer.
                        List list = map.queryRenderedFeatures(map.projection.toScreenLocation(latLng), "annotation_layer_info_window");
                        if (list!= null && list.size()>0) {
                            if (annotationPlugin != null && annotationPlugin.annotation != null) {
                                FeatureCollection emptyFeatureCollection = FeatureCollection.fromFeatures(new ArrayList<Feature>());
                                annotationPlugin.setFilter(emptyFeatureCollection);
                                annotationPlugin.attach();
                            }
                        }
                    }

                    // This clears the annotation again whether or not the info window was hit, so
                    // every click removes the previous result before new responses arrive.
                    if (annotationPlugin != null && annotationPlugin.annotation != null) {
                        FeatureCollection emptyFeatureCollection = FeatureCollection.fromFeatures(new ArrayList<Feature>());
                        annotationPlugin.setFilter(emptyFeatureCollection);
                        annotationPlugin.attach();
                    }

                    ArrayList<Observable<ResponseBody>> responseBodyObservables = new ArrayList<>();
                    Iterator iterator = pendingFeatures.iterator();
                    while (iterator.hasNext()) {

                        throw null;
                    }


                    // With no requests there is nothing to zip, so `features` becomes empty and
                    // the annotation stays cleared.
                    if (responseBodyObservables.size() == 0) {
                        features = FeatureCollection.fromFeatures(new ArrayList<Feature>());
                    } else {

                        // Keeps only ResponseBody arguments, in source order, so other emitted
                        // types are dropped from the combined response.
                        FuncN<CombinedResponse> zipResponses = new FuncN<CombinedResponse>() {
                            @Override
                            public CombinedResponse call(Object... args) {
                                ArrayList<ResponseBody> response = new ArrayList<>();
                                for (Object arg : args) {
                                    if (arg instanceof ResponseBody) {
                                        response.add((ResponseBody) arg);
                                    }
                                }
                                return new CombinedResponse(response);
                            }
                        };

                        // Copied into an Observable<?> list to match the Iterable type that
                        // Observable.zip accepts with a FuncN.
                        ArrayList<Observable<?>> observables = new ArrayList<>();
                        for (Observable<ResponseBody> responseBodyObservable : responseBodyObservables) {
                            observables.add(responseBodyObservable);
                        }

                        // zip emits one CombinedResponse for each set of one item per source. For
                        // example, two single-response sources produce one CombinedResponse
                        // holding two bodies, followed by completion.
                        Observable merged = Observable.zip(observables, zipResponses);
                        merged.subscribe(new Subscriber<CombinedResponse>() {
                            @Override
                            public void onCompleted() {
                                // Map changes are posted to the view's thread, and they rely on
                                // onNext having already set `features` before onCompleted is
                                // called.
                                mapView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        FeatureCollection featureCollection = features;

                                        // Black at 10% opacity is the style applied to the
                                        // returned features.
                                        CovidAnnotationOption annotationOption = new AutoValue_CovidAnnotationOption.Builder()
                                                .color(Color.BLACK)
                                                .opacity(0.1f)
                                                .build();
                                        annotationPlugin.setFilter(annotationOption, featureCollection);
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only printed, so the annotation stays in the empty
                                // state set at the start of the click.
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(CombinedResponse combinedResponse) {
                                if (combinedResponse != null) {

                                    // Parse Responses
                                    List<ResponseBody> responseBodies = combinedResponse.getResponseBodies();
                                    if (responseBodies != null) {

                                        ArrayList<Feature> featureList = new ArrayList<>();
                                        for (ResponseBody responseBody : responseBodies) {
                                            FeatureCollection featureCollection = null;
                                            try {
                                                // OkHttp's string() reads the whole body and closes
                                                // it, so each body can be read only once.
                                                String featureCollectionJson = responseBody.string();
                                                featureCollection = FeatureCollection.fromJson(featureCollectionJson);
                                            } catch (IOException exception) {
                                                // A failed read falls back to an empty collection,
                                                // so the other bodies still add their features.
                                                featureCollection = FeatureCollection.fromFeatures(new ArrayList<Feature>());
                                                exception.printStackTrace();
                                            }

                                            // features() can be null for a collection without a
                                            // features array, so the null check avoids a
                                            // NullPointerException in addAll.
                                            if (featureCollection.features() != null) {
                                                featureList.addAll(featureCollection.features());
                                            }
                                        }

                                        if (featureList.size() > 0 && showInfoWindow) {

                                            // Adds a Point at the clicked position that copies the
                                            // id and properties of the last parsed feature, with
                                            // the id also used as its name. For example, three
                                            // parsed features give a list of four, where the
                                            // fourth feature carries the third one's id.
                                            Feature feature = Feature.fromGeometry(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
                                            feature.addStringProperty("id", featureList.get(featureList.size() - 1).id());
                                            feature.addProperty("properties",featureList.get(featureList.size() - 1).properties());
                                            feature.addStringProperty("name", featureList.get(featureList.size() - 1).id());
                                            featureList.add(feature);
                                        }

                                        // Replaced on every onNext, so only the latest combined
                                        // response reaches onCompleted.
                                        features = FeatureCollection.fromFeatures(featureList);
                                    }

                                    int size = combinedResponse.getResponseBodies().size();
                                }
                            }
                        });
                    }
                }
            });
            return false;
        }
    }
}
