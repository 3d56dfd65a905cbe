/*
 * Shows a list of functions as a four-column grid of icon tiles, each with a coloured name and an
 * icon, and runs a function's action when its tile is tapped. The view owns its list. setFunction
 * replaces the contents and triggers a full rebind through the adapter built in the constructor.
 */
package com.smart.oem.client.index;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.FunctionBean;

import java.util.ArrayList;

/**
 * The manage screen's functions, four to a row (layout_device_manager_icon each); a tap runs the
 * function's action.
 */
public class FunctionCarouselView extends RecyclerView {

    /**
     * Read by the adapter by position, so getItemCount and onBindViewHolder always see the same
     * list.
     */
    private final ArrayList<FunctionBean> functions = new ArrayList<>();

    public FunctionCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around
                // the inflated tile.
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_device_manager_icon, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                FunctionBean function = functions.get(position);
                TextView name = holder.itemView.findViewById(R.id.tv_name);
                name.setText(function.getName());
                name.setTextColor(getContext().getColor(function.getColor()));
                ((ImageView) holder.itemView.findViewById(R.id.iv_icon)).setImageResource(function.getIcon());
                // Set on every bind, so a recycled tile runs the action of the function now at its
                // position.
                holder.itemView.setOnClickListener(v -> function.getAction().run());
            }

            @Override
            public int getItemCount() {
                return functions.size();
            }
        });
    }

    /**
     * Copies the caller's items, so later changes to the passed list do not show until setFunction
     * is called again.
     */
    public void setFunction(ArrayList<FunctionBean> list) {
        functions.clear();
        functions.addAll(list);
        notifyDataChange();
    }

    public void notifyDataChange() {
        getAdapter().notifyDataSetChanged();
    }
}
