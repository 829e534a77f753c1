/*
 * Builds a developer map page for placing fake GPS points. It first gates everything on the
 * fine-location permission. Past that gate it keeps its camera, selection, search text, map type
 * and address in local Compose state. The markers and favourites live in the shared view model, so
 * they outlast the screen. Child composables receive plain values and callbacks, and the callbacks
 * write back into those states or into the view model.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController

import app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.CameraPositionState

/**
 * Developer page for fake GPS points: search a place or tap the map to drop markers (kept in the
 * shared view model's mapMarkers), pick the map type, see the selected marker's address, keep
 * favourites (routePoints) and clear them all. Asks for fine location first.
 */
@Composable
fun MapFakeGpsScreen(
    navController: NavController,
    viewModel: LogisticsSharedViewModel
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Checked once on first composition and then kept across recompositions. The launcher's result
    // callback is given this same state, so a grant can flip it and recompose the screen past the
    // gate.
    val hasLocationPermission = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        )
    }
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        MapFakeGpsScreenMapFakeGpsScreenPermissionLauncherClosure1x1(hasLocationPermission)
    )
    // Keyed on Unit, so this runs only on the first composition and not again on recomposition. It
    // gets the launcher and the flag so it can ask for the permission when the page opens.
    LaunchedEffect(Unit, MapFakeGpsScreenMapFakeGpsScreenClosure(permissionLauncher, hasLocationPermission))

    // The map below sets isMyLocationEnabled, which the Maps SDK only allows with the location
    // permission, so nothing of it is composed until the permission is granted.
    if (!hasLocationPermission.value) {
        // Without the permission only the request button is shown.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Button(onClick = MapFakeGpsScreenMapFakeGpsScreenClosure2x1(permissionLauncher)) {
                Text(text = "Grant Permission")
            }
        }
        return
    }

    // The world view (0,0 at zoom 2) until a place is searched or a favourite picked.
    val cameraPositionState = rememberSaveable(
        saver = CameraPositionState.Saver,
        init = MapFakeGpsScreenMapFakeGpsScreenInlinedRememberCameraPositionStateClosure()
    )
    // Marker states are keyed by Int, the same kind of index that selectedMarkerIndex holds, so
    // each position keeps one MarkerState across recompositions.
    val markerStates = remember { mutableStateMapOf<Int, MarkerState>() }
    // -1 while no marker is selected
    val selectedMarkerIndex = remember { mutableStateOf(-1) }
    val searchQuery = remember { mutableStateOf("") }
    val mapType = remember { mutableStateOf(MapType.NORMAL) }
    val address = remember { mutableStateOf("") }
    // Both lists belong to the shared view model, so markers and favourites survive leaving this
    // screen. The favourites list must be mutable, since the remove callback below edits it
    // directly.
    val fakeGpsMarkers = viewModel.mapMarkers
    val favorites = viewModel.routePoints

    Column(modifier = Modifier.fillMaxSize()) {
        // Typing only updates searchQuery. The search action is also given the context, scope,
        // view model and camera, which it needs to look the place up and move the camera.
        SearchBar(
            searchQuery.value,
            MapFakeGpsScreenMapFakeGpsScreenClosure4x3x1x1(searchQuery),
            MapFakeGpsScreenMapFakeGpsScreenClosure4x3x2(context, searchQuery, viewModel, scope, cameraPositionState)
        )
        MapTypeSelector(mapType.value, MapFakeGpsScreenMapFakeGpsScreenClosure4x3x3x1(mapType))
        Box(modifier = Modifier.weight(1f)) {
            // By this point the early return has ensured the permission, so the location layer can
            // be switched on. A map tap is handed to the view model, where markers are kept.
            GoogleMap(
                modifier = Modifier.fillMaxSize(),
                cameraPositionState = cameraPositionState,
                properties = MapProperties(isMyLocationEnabled = true, mapType = mapType.value),
                onMapClick = MapFakeGpsScreenMapFakeGpsScreenClosure4x1(viewModel)
            ) {
                // The closure is built and invoked inside the map's content, so its markers become
                // children of the map. It is given the selection state so that a marker can be
                // selected.
                MapFakeGpsScreenMapFakeGpsScreenClosure4x2(fakeGpsMarkers, markerStates, viewModel, selectedMarkerIndex)()
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            ActionButton(
                Icons.Filled.Clear,
                "Clear",
                MapFakeGpsScreenMapFakeGpsScreenClosure4x4x1(viewModel, scope, selectedMarkerIndex, cameraPositionState)
            )
            // The action receives the marker list and the selected index, the pair that identifies
            // which point is meant.
            ActionButton(
                Icons.Filled.Favorite,
                "Favorite",
                MapFakeGpsScreenMapFakeGpsScreenClosure4x4x2(fakeGpsMarkers, viewModel, context, selectedMarkerIndex)
            )
        }
        // The selected marker's address, looked up again whenever another marker is selected.
        val selectedLocation: LatLng? = fakeGpsMarkers.getOrNull(selectedMarkerIndex.value)
        // getOrNull turns the -1 "nothing selected" value into null, and likewise an index left
        // past the end after the markers are cleared. For example, with two markers, index 2 gives
        // null, so no address is looked up or shown.
        if (selectedLocation != null) {
            // Keyed on the location: selecting another marker cancels the running lookup and
            // starts a new one, while reselecting the same point does not repeat it.
            LaunchedEffect(selectedLocation, MapFakeGpsScreenMapFakeGpsScreenClosure4x5(context, selectedLocation, address))
            MapFakeGpsScreenMapFakeGpsScreenClosure4x6(address)()
        }
        // Picking a favourite goes through a handler that has the scope and camera state. Removing
        // one edits the view model's list in place.
        FavoritesList(
            favorites,
            MapFakeGpsOnLocationSelected(viewModel, scope, cameraPositionState),
            { favorites.remove(it) }
        )
    }
}

/** Search field with a search button; [onSearch] looks the query up. */
@Composable
fun SearchBar(
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the wrapping Box. The field and the button are built by the
    // closure from the query and both callbacks.
    Box(modifier = modifier) {
        MapFakeGpsScreenSearchBarClosure(searchQuery, onSearchQueryChange, onSearch)()
    }
}

/** One button per map type; the selected one is highlighted. */
@Composable
fun MapTypeSelector(
    selectedMapType: MapType,
    onMapTypeChange: (MapType) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // There are four fixed choices, and each button compares its own type with the selected
        // one to choose its colours.
        MapTypeButton("Normal", MapType.NORMAL, selectedMapType, onMapTypeChange)
        MapTypeButton("Satellite", MapType.SATELLITE, selectedMapType, onMapTypeChange)
        MapTypeButton("Terrain", MapType.TERRAIN, selectedMapType, onMapTypeChange)
        MapTypeButton("Hybrid", MapType.HYBRID, selectedMapType, onMapTypeChange)
    }
}

/** A map-type button: primary colours when [mapType] is the selected one, secondary otherwise. */
@Composable
fun MapTypeButton(
    text: String,
    mapType: MapType,
    selectedMapType: MapType,
    onMapTypeChange: (MapType) -> Unit
) {
    // The click closure captures this button's own mapType, so the callback receives the type to
    // switch to.
    Button(
        onClick = MapFakeGpsScreenMapTypeButtonClosure1x1(onMapTypeChange, mapType),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (mapType == selectedMapType) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary
        ),
        content = { MapFakeGpsScreenMapTypeButtonClosure2(text).invoke(this) }
    )
}

/** Button with an icon and a label. */
@Composable
fun ActionButton(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit
) {
    Button(onClick = onClick, content = MapFakeGpsScreenActionButtonClosure(icon, text))
}

/** The favourite locations; a tap selects one, the close icon removes it. */
@Composable
fun FavoritesList(
    favoriteLocations: List<LatLng>,
    onLocationSelected: (LatLng) -> Unit,
    onLocationRemoved: (LatLng) -> Unit
) {
    MapFakeGpsScreenFavoritesListClosure2(favoriteLocations, onLocationSelected, onLocationRemoved, 0)()
}
