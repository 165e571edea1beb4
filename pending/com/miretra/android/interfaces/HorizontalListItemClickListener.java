/*
 * Extends View.OnClickListener with a click callback that also receives AdapterParamsHolder and
 * item position.
 */
package com.miretra.android.interfaces;

import android.view.View;

import app.model2.AdapterParamsHolder;

public interface HorizontalListItemClickListener extends View.OnClickListener
{


     public void onHorizontalListItemClick(View view,AdapterParamsHolder adapterParamsHolder, int position);


}
