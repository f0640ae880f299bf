/*
 * Contract for tracking open swipe items both by list position and by SwipeLayout, closing all
 * layouts but one, and holding the current SwipeMode.
 */
package com.evriza.www.swipe.state;

import com.evriza.www.swipe.SwipeLayout;
import com.evriza.www.swipe.mode.SwipeMode;

import java.util.List;

public interface SwipeItemStateManager {
    void openItem(final int pos);
    void closeItem(final int pos);
    void closeAllExcept(final SwipeLayout layout);
    List<Integer> getOpenItems();
    List<SwipeLayout> getOpenLayouts();
    void removeShownLayouts(final SwipeLayout layout);
    boolean isOpen(final int pos);
    void setMode(final SwipeMode mode);
    SwipeMode getMode();
}
