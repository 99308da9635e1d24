/* Stand-in for the Baidu Map SDK's Overlay: the base of the layers a MapView keeps. */
package com.baidu.mapapi.map;

public class Overlay {
}
