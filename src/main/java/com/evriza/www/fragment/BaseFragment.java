/*
 * Gives the hall fragments common hooks, loadAllData and four refreshData overloads, each doing
 * nothing here, so a subclass overrides only the ones its caller uses.
 */
package com.evriza.www.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment
{
    public void loadAllData()
    {
    }

    public void refreshData(int refreshType)
    {
    }

    public void refreshData(int refreshType, int sortType)
    {
    }

    public void refreshData(int paramInt1, int paramInt2, int paramInt3)
    {
    }

    public void refreshData(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
    {
    }
}
