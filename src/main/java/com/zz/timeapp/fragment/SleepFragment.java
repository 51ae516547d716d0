/*
 * Plays looping sleep audio from raw resources in a list, with one tab for voice tracks and one
 * for nature sounds. Both tabs share one adapter, and switchTab replaces its data. Only one
 * MediaPlayer exists at a time, and playingIndex records which row owns it. stopPlayback releases
 * that player and refreshes the old row, and it runs on tab switches, before a different track
 * starts, and in onDestroyView.
 */
package com.zz.timeapp.fragment;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.timeapp.R;
import com.zz.timeapp.base.BaseFragment;
import com.zz.timeapp.databinding.FragmentSleepBinding;

import java.util.ArrayList;
import java.util.List;

public class SleepFragment extends BaseFragment<FragmentSleepBinding> {

    /**
     * Created once in initView, and later tab switches only swap its data.
     */
    private AudioAdapter adapter;
    /**
     * Null when nothing has been started; a paused player stays here with its row still in
     * playingIndex.
     */
    private MediaPlayer mediaPlayer;
    private int currentTab = 0; // 0:语音助眠, 1:自然音
    /**
     * Adapter position of the row whose player is active or paused, or -1 when there is none;
     * onBindViewHolder compares it to pick the stop or play icon.
     */
    private int playingIndex = -1;

    /**
     * raw and coverEmoji hold resource ids from R.raw and R.mipmap. durationStr is null until the
     * first bind fills it in.
     */
    static class AudioItem {
        String title;
        String durationStr;
        int raw;
        int coverEmoji;

        AudioItem(String title, int raw, int coverEmoji) {
            this.title = title;
            this.raw = raw;
            this.coverEmoji = coverEmoji;
        }
    }

    @Override
    protected FragmentSleepBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSleepBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        binding.rvAudio.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The voice tab is shown first, which matches currentTab starting at 0.
        adapter = new AudioAdapter(voiceList());
        binding.rvAudio.setAdapter(adapter);

        binding.tabVoice.setOnClickListener(v -> switchTab(0));
        binding.tabNature.setOnClickListener(v -> switchTab(1));
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds new items on each call, so durations cached in durationStr are read again after every
     * tab switch.
     */
    private List<AudioItem> voiceList() {
        List<AudioItem> list = new ArrayList<>();
        list.add(new AudioItem("御姐音助眠", R.raw.yujie, R.mipmap.aa1));
        list.add(new AudioItem("温柔女友助眠", R.raw.wenrou, R.mipmap.aa2));
        list.add(new AudioItem("男友语音助眠", R.raw.nanyou, R.mipmap.aa3));
        list.add(new AudioItem("萝莉音助眠", R.raw.luoli, R.mipmap.aa4));
        return list;
    }

    private List<AudioItem> natureList() {
        List<AudioItem> list = new ArrayList<>();
        list.add(new AudioItem("聆听自然入眠", R.raw.lingting, R.mipmap.aa5));
        list.add(new AudioItem("清晨山间入眠", R.raw.qingchen, R.mipmap.aa6));
        list.add(new AudioItem("童年往事入眠", R.raw.tongnian, R.mipmap.aa7));
        list.add(new AudioItem("享受当下入眠", R.raw.xiangshou, R.mipmap.aa8));
        return list;
    }

    private void switchTab(int tab) {
        // Tapping the tab that is already selected does nothing, so the playing track keeps going.
        if (currentTab == tab) return;
        currentTab = tab;
        // Playback stops before the data changes, so the refresh of the old row still refers to
        // the list that row belongs to.
        stopPlayback();
        if (tab == 0) {
            binding.tabVoice.setBackgroundResource(R.drawable.bg_tab_selected1);
            binding.tabNature.setBackground(null);
            adapter.updateData(voiceList());
        } else {
            binding.tabNature.setBackgroundResource(R.drawable.bg_tab_selected2);
            binding.tabVoice.setBackground(null);
            adapter.updateData(natureList());
        }
    }

    /**
     * Any exception from stop or release is ignored, and the reference is cleared in every case so
     * a new player can be created.
     */
    private void stopPlayback() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
            mediaPlayer = null;
        }
        // playingIndex is reset before notifying, so the rebound row shows the play icon again.
        int old = playingIndex;
        playingIndex = -1;
        if (old >= 0) {
            adapter.notifyItemChanged(old);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player together with the view, so no audio keeps playing after the list is
        // gone.
        stopPlayback();
    }

    class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.VH> {
        private List<AudioItem> data;

        AudioAdapter(List<AudioItem> data) {
            this.data = data;
        }

        /**
         * Replaces the whole list and redraws every row.
         */
        void updateData(List<AudioItem> list) {
            this.data = list;
            notifyDataSetChanged();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_audio, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH h, int position) {
            AudioItem item = data.get(position);
            h.tvTitle.setText(item.title);

            // The duration is read once per item by creating a temporary player, then cached on
            // the item, so later binds skip this step.
            if (item.durationStr == null) {
                // 读取音频时长，加载失败时显示 00:00
                try {
                    MediaPlayer mp = MediaPlayer.create(h.itemView.getContext(), item.raw);
                    if (mp != null) {
                        int total = mp.getDuration();
                        // The milliseconds are turned into minutes and seconds, with the minutes
                        // wrapped at 60. For example, 185000 ms gives "03:05", and 3900000 ms (65
                        // minutes) gives "05:00".
                        item.durationStr = String.format("%02d:%02d",
                                (total / 1000 / 60) % 60, (total / 1000) % 60);
                        mp.release();
                    } else {
                        item.durationStr = "00:00";
                    }
                } catch (Exception e) {
                    item.durationStr = "00:00";
                }
            }
            h.tvDuration.setText(item.durationStr);
            h.tvCoverEmoji.setBackgroundResource(item.coverEmoji);
            // The icon follows playingIndex, so a row bound while paused still shows the stop
            // icon.
            boolean isPlaying = playingIndex == position;
            h.tvPlay.setBackgroundResource(isPlaying ? R.mipmap.stop : R.mipmap.play);

            h.tvPlay.setOnClickListener(v -> {
                // The position is read at click time instead of using the bound position, which
                // may be out of date.
                int clickedIndex = h.getAdapterPosition();
                // A tap on the current row toggles pause and resume on the same player and changes
                // the icon directly, without rebinding the row.
                if (playingIndex == clickedIndex) {
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            h.tvPlay.setBackgroundResource(R.mipmap.play);
                        } else {
                            mediaPlayer.start();
                            h.tvPlay.setBackgroundResource(R.mipmap.stop);
                        }
                    }
                } else {
                    // Otherwise the old player is released and its row refreshed before this row
                    // takes over playingIndex.
                    stopPlayback();
                    playingIndex = clickedIndex;
                    try {
                        // MediaPlayer.create returns an already prepared player, or null on
                        // failure, so start can be called straight away. Looping keeps the track
                        // repeating until it is stopped.
                        mediaPlayer = MediaPlayer.create(h.itemView.getContext(), item.raw);
                        if (mediaPlayer != null) {
                            mediaPlayer.setLooping(true);
                            mediaPlayer.start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Rebinds the new row so it shows the stop icon.
                    notifyItemChanged(clickedIndex);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class VH extends RecyclerView.ViewHolder {
            ImageView tvCoverEmoji;
            TextView tvTitle;
            TextView tvDuration;
            ImageView tvPlay;

            VH(View v) {
                super(v);
                tvCoverEmoji = v.findViewById(R.id.tv_cover_emoji);
                tvTitle = v.findViewById(R.id.tv_title);
                tvDuration = v.findViewById(R.id.tv_duration);
                tvPlay = v.findViewById(R.id.tv_play);
            }
        }
    }
}
