// Stand-in for the Baidu map SDK's MapStatusUpdate: a camera move (there is no camera here).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
