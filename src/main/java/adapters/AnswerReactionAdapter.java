package adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.EventMessage;
import app.photos.model.ValuesItem;
import kotlin.Pair;

/**
 * Grid of searched photos: each cell shows a photo's thumbnail, and a tap posts event 142 with the
 * pair (thumbnail URL, photo URL) under the screen's fid.
 */
public class AnswerReactionAdapter<T extends ValuesItem> extends RecyclerView.Adapter<AnswerReactionAdapter.PhotoHolder> {

    private final String fid;
    private List<T> data = new ArrayList<>();

    public AnswerReactionAdapter(String fid) {
        this.fid = fid;
    }

    /** The shown photos; a page of results is added to it or replaces it. */
    public List<T> getData() {
        return data;
    }

    /** Null clears the grid. */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : ViewGroup.LayoutParams.WRAP_CONTENT;
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PhotoHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        T photo = data.get(position);
        Glide.with(holder.image).load(photo.getThumbnailUrl()).into(holder.image);
        holder.image.setContentDescription(photo.getContentUrl());
        holder.image.setOnClickListener(v -> EventBus.getDefault().post(
                new EventMessage(new Pair<>(photo.getThumbnailUrl(), photo.getContentUrl()), 142, fid)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PhotoHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
