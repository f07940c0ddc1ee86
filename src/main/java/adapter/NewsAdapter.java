/*
 * Maps each News item to a news_row showing its title, formatted date-time, like count and
 * picture, with the picture loaded asynchronously through the Universal Image Loader singleton.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.calbetor.fussballclub.svlochhausen.R;

import java.util.List;

import sellarix.News;

import utils.Utils;

public class NewsAdapter extends BaseAdapter {
	List<News> liNews;
	Context context;
	
	public NewsAdapter(List<News> liNews, Context context) {
		this.liNews = liNews;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return liNews.size();
	}

	@Override
	public Object getItem(int position) {
		return liNews.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Rows are inflated anew on each call and convertView is ignored, so nothing from a
		// previous item carries over.
		View rowView = inflater.inflate(R.layout.news_row, parent, false);
		TextView t = (TextView) rowView.findViewById(R.id.textView1);
		t.setText(liNews.get(position).getTitel());
		
		TextView tx_datum = (TextView) rowView.findViewById(R.id.textView2);
		tx_datum.setText(liNews.get(position).getFormattedDateTimeString());
		
		TextView tx_likes = (TextView) rowView.findViewById(R.id.textView3);
		// The like count is followed by fixed German text, e.g. 12 likes gives "12 Personen
		// gefällt das".
		tx_likes.setText(liNews.get(position).getLikes()+" Personen gefällt das");
		
		ImageView image = (ImageView) rowView.findViewById(R.id.imageView1);
		ImageLoader imageLoader = ImageLoader.getInstance();
	    // The singleton is initialised with a default configuration for this context before the
	    // picture is requested; the URL goes to the loader without an empty check, styled by
	    // Utils.getOptions.
	    imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	    imageLoader.displayImage(liNews.get(position).getBildUrl(), image, Utils.getOptions(context));
	    
		return rowView;
	}

}
