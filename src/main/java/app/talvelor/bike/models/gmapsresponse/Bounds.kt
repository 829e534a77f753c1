package app.talvelor.bike.models.gmapsresponse

/** The viewport box of a route; no caller reads its corners. */
class Bounds
