/*
 * Maps a list position to the resource id of the swipe layout used at that position.
 */
package com.evriza.www.swipe.state;

public interface SwipeLayoutIdProvider {
    int getSwipeLayoutResourceId(int position);
}
