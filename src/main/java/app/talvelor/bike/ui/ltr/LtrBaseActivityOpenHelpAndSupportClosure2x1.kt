/*
 * Implements FaultyVehicleChooseListener without overriding anything and only holds the activity.
 */
package app.talvelor.bike.ui.ltr

import app.talvelor.bike.interfaces.FaultyVehicleChooseListener

class LtrBaseActivityOpenHelpAndSupportClosure2x1(val ltrBaseACtivity: LtrBaseActivity) :
    FaultyVehicleChooseListener {

}
