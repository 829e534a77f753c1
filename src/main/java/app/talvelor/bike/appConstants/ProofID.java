/*
 * Lists four identity-proof kinds; valueOf needs each constant's exact spelling.
 */
package app.talvelor.bike.appConstants;

public enum ProofID {
    AADHAR, PAN, PAASSORT, DL
}
