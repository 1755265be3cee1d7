/*
 * Binds an array of ObjectItem icon-and-label pairs to list rows. Each row is inflated from the
 * given layout, or reused when the list passes back a recycled view. Its text view then gets the
 * app font, label, color and tag, and its image view gets the icon.
 */
package renlaren.hadiskasa.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import renlaren.hadiskasa.R;

public class DrawerAdapter extends ArrayAdapter<ObjectItem>
{
	Context mContext;
    int layoutResourceId;
    ObjectItem data[] = null;
    Setting setting=new Setting();

    public DrawerAdapter(Context mContext, int layoutResourceId, ObjectItem[] data)
    {
        super(mContext, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {


        View listItem = convertView;


        if (listItem == null)
        {
            // The context must be an Activity; any other context makes this cast throw
            // ClassCastException.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            listItem = inflater.inflate(layoutResourceId, parent, false);
        }

        ObjectItem item = data[position];

        TextView nameTextView = listItem.findViewById(R.id.item);

        setting.SetFont(mContext,nameTextView,1);
        nameTextView.setText(item.itemName);
        nameTextView.setTextColor(mContext.getResources().getColor(R.color.color3));


        ImageView imageview = listItem.findViewById(R.id.image);


        imageview.setImageResource(item.image);


        nameTextView.setTag(item.itemName);

        return listItem;
    }

}
