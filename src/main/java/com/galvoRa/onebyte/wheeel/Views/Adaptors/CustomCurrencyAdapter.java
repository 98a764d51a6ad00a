/*
 * Feeds a list of Country objects to a spinner-style BaseAdapter, but each row shows a currency
 * code instead of the country name. Rows are inflated from the same custom_spinner_items layout
 * and TextView id as the country-name adapter. The count is the list size, and position indexes
 * straight into the list.
 */
package com.galvoRa.onebyte.wheeel.Views.Adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvoRa.onebyte.wheeel.Models.CountryModels.Country;
import com.galvoRa.onebyte.wheeel.R;

import java.util.List;

public class CustomCurrencyAdapter extends BaseAdapter {
    Context context;
    int flags[];
    List<Country> countryNames;
    LayoutInflater inflter;

    public CustomCurrencyAdapter(Context applicationContext, List<Country> countryNames) {
        this.context = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return countryNames.size();
    }

    @Override
    public Object getItem(int i) {
       return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // A new row is inflated on every call. With a null parent, the root element's layout
        // attributes are not applied.
        view = inflter.inflate(R.layout.custom_spinner_items, null);

        // A country whose currency list is empty makes get(0) below throw
        // IndexOutOfBoundsException. Nothing in this method catches it.
        Country country = countryNames.get(i);

        TextView countryName = view.findViewById(R.id.textView);

        // Shows the code of the country's first currency
        countryName.setText(country.getCurrencies().get(0).getCode());
        return view;
    }
}
