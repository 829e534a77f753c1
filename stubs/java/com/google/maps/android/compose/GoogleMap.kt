// Stands in for the maps-compose library's map (com.google.maps.android.compose: GoogleMap, Marker,
// Polyline, MarkerState, CameraPositionState, MapProperties, MapUiSettings, MapType), which runs over
// Play services' renderer, a program this host lacks: the composable shows a plain view over the
// stand-in com.google.android.gms.maps.GoogleMap, which keeps what the content puts on it; the camera
// state moves that map's camera. Only the members and parameters that the code uses.
package com.google.maps.android.compose

import android.widget.FrameLayout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap as MapModel
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker as MapMarker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

enum class MapType(val value: Int) {
    NONE(0), NORMAL(1), SATELLITE(2), TERRAIN(3), HYBRID(4)
}

class MapProperties(
    val isMyLocationEnabled: Boolean = false,
    val mapType: MapType = MapType.NORMAL,
)

class MapUiSettings(
    val compassEnabled: Boolean = true,
    val myLocationButtonEnabled: Boolean = true,
    val rotationGesturesEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
)

/** The camera of a map composable: its position, moved on the map once one is shown. */
class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    private var shown by mutableStateOf(position)
    private val pending = ArrayList<CameraUpdate>()
    internal var map: MapModel? = null
        set(value) {
            field = value
            if (value != null) {
                value.moveCamera(CameraUpdateFactory.newCameraPosition(shown))
                pending.forEach { value.moveCamera(it) }
                pending.clear()
                shown = value.cameraPosition
            }
        }

    var position: CameraPosition
        get() = shown
        set(value) {
            if (map == null) {
                pending.clear()
                shown = value
            } else {
                move(CameraUpdateFactory.newCameraPosition(value))
            }
        }

    /** Moves the map's camera at once; with no map shown yet, the move waits for one. */
    fun move(update: CameraUpdate) {
        val on = map
        if (on == null) {
            pending.add(update)
        } else {
            on.moveCamera(update)
            shown = on.cameraPosition
        }
    }

    /** The map moves at once: the animation is done when this returns. */
    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) = move(update)

    internal fun idle() {
        map?.let { shown = it.cameraPosition }
    }

    companion object {
        val Saver: Saver<CameraPositionState, CameraPosition> = Saver(save = { it.position }, restore = { CameraPositionState(it) })
    }
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    rememberSaveable(saver = CameraPositionState.Saver) { CameraPositionState().apply(init) }

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position by mutableStateOf(position)
}

/** The stand-in map that a map composable's content puts its markers and lines on. */
private class MapScope(val map: MapModel) {
    val infoWindowClicks = HashMap<MapMarker, (MapMarker) -> Unit>()
}

private val LocalMapScope = staticCompositionLocalOf<MapScope?> { null }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapClick: ((LatLng) -> Unit)? = null,
    onMapLoaded: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable () -> Unit = {},
) {
    val context = LocalContext.current
    val view = remember { FrameLayout(context).apply { setBackgroundColor(0xFFE5EBE0.toInt()) } }
    val scope = remember { MapScope(MapModel(view)) }
    val map = scope.map
    AndroidView(factory = { view }, modifier = modifier)
    val density = LocalDensity.current
    val direction = LocalLayoutDirection.current
    SideEffect {
        map.mapType = properties.mapType.value
        map.isMyLocationEnabled = properties.isMyLocationEnabled
        // Only the my-location button and rotation-gesture settings of uiSettings reach the map
        // here. compassEnabled and zoomControlsEnabled are accepted but never applied, unlike
        // maps-compose, which passes each MapUiSettings field on to the map's UI settings.
        map.uiSettings.isMyLocationButtonEnabled = uiSettings.myLocationButtonEnabled
        map.uiSettings.isRotateGesturesEnabled = uiSettings.rotationGesturesEnabled
        with(density) {
            map.setPadding(
                contentPadding.calculateLeftPadding(direction).roundToPx(), contentPadding.calculateTopPadding().roundToPx(),
                contentPadding.calculateRightPadding(direction).roundToPx(), contentPadding.calculateBottomPadding().roundToPx(),
            )
        }
        map.setOnMapClickListener(onMapClick?.let { click -> MapModel.OnMapClickListener { click(it) } })
    }
    DisposableEffect(map, cameraPositionState) {
        map.setOnCameraIdleListener { cameraPositionState.idle() }
        map.setOnInfoWindowClickListener { marker -> scope.infoWindowClicks[marker]?.invoke(marker) }
        cameraPositionState.map = map
        onDispose { cameraPositionState.map = null }
    }
    // onMapLoaded fires once, as soon as the composable first enters composition, because no tiles
    // are loaded here. maps-compose calls it only when the map has finished rendering.
    LaunchedEffect(map) { onMapLoaded?.invoke() }
    CompositionLocalProvider(LocalMapScope provides scope) { content() }
}

@Composable
fun Marker(
    state: MarkerState = remember { MarkerState() },
    title: String? = null,
    snippet: String? = null,
    icon: BitmapDescriptor? = null,
    anchor: Offset = Offset(0.5f, 1.0f),
    flat: Boolean = false,
    draggable: Boolean = false,
    onInfoWindowClick: (MapMarker) -> Unit = {},
) {
    val scope = LocalMapScope.current ?: return
    val marker = remember(scope) { scope.map.addMarker(MarkerOptions().position(state.position)) }
    DisposableEffect(marker) {
        onDispose {
            marker.remove()
            scope.infoWindowClicks.remove(marker)
        }
    }
    SideEffect {
        marker.position = state.position
        marker.title = title
        marker.snippet = snippet
        marker.setIcon(icon)
        marker.setAnchor(anchor.x, anchor.y)
        marker.isFlat = flat
        marker.isDraggable = draggable
        scope.infoWindowClicks[marker] = onInfoWindowClick
    }
}

@Composable
fun Polyline(
    points: List<LatLng>,
    color: Color = Color.Black,
    width: Float = 10f,
) {
    val scope = LocalMapScope.current ?: return
    val line = remember(scope) { scope.map.addPolyline(PolylineOptions()) }
    DisposableEffect(line) { onDispose { line.remove() } }
    SideEffect {
        line.points = points
        line.color = color.toArgb()
        line.width = width
    }
}
