package com.lw.commonsdk.contracts.views;

import com.lw.commonsdk.contracts.RequestContract;

/**
 * Desc: View of the health-data cards of the home screen (stress, blood pressure).
 */
public interface HomeDataView extends RequestContract.View {
}
