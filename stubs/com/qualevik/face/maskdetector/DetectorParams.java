/*
 * Stand-in for the vendor face SDK (a binary library no registry serves, GUIDE rule 8): the mask
 * detector's parameters; the app passes the defaults.
 */
package com.qualevik.face.maskdetector;

public class DetectorParams {
}
