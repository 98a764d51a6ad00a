/*
 * Feeds a list of Country objects to a spinner-style BaseAdapter, showing each country's name in a
 * custom_spinner_items row. The count comes from the list. getView builds the row for each
 * position from the Country at that index.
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

public class CustomAdapter extends BaseAdapter {
    Context context;
    int flags[];
    List<Country> countryNames;
    LayoutInflater inflter;

    public CustomAdapter(Context applicationContext, List<Country> countryNames) {
        this.context = applicationContext;
        this.flags = flags;
        this.countryNames = countryNames;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // Positions run from 0 to size minus one; getView indexes the list with the same position.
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

        Country country = countryNames.get(i);

        TextView countryName = view.findViewById(R.id.textView);

        countryName.setText(country.getName());
        return view;
    }
}
