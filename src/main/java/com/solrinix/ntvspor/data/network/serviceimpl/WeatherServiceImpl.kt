/*
 * Declares an empty interface with no requests and no members.
 */
package com.solrinix.ntvspor.data.network.serviceimpl

interface WeatherServiceImpl
