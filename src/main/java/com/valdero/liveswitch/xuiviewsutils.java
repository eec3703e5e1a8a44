package com.valdero.liveswitch;

/**
 * Named only as a field type of the main page, which calls nothing in it.
 */
public class xuiviewsutils {
}
