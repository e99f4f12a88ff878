package com.renmeria.smartassistant.di.module.entity;

/**
 * 定位结果，passed to LocationListener.onLocationChanged together with an error text. No caller
 * reads any member of it.
 */
public class LocationInfo {
}
