package com.evriza.www.util;

/**
 * The name the list adapters use for DialogUtil2: createDialog makes the same loading dialog.
 */
public class LoadingDialogUtil extends DialogUtil2 {
}
