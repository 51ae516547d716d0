package com.zz.timeapp.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.SolarUtil;
import com.zz.timeapp.R;
import com.zz.timeapp.bean.BirthdayBean;
import com.zz.timeapp.databinding.ItemBirthdayBinding;

/**
 * Birthday or anniversary rows: name, date, days until the next one, age or years, and the label
 * of the list.
 */
public class BirthdayAdapter extends BaseQuickAdapter<BirthdayBean, BaseViewHolder> {

    private String label = "生日";

    public BirthdayAdapter() {
        super(R.layout.item_birthday);
    }

    public void setLabel(String label) {
        this.label = label;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BirthdayBean item) {
        bind(ItemBirthdayBinding.bind(holder.itemView), item, label);
    }

    /**
     * Fills one item_birthday row. A "生日" label counts 岁, any other 周年; both are the count
     * reached on the next occurrence.
     */
    public static void bind(ItemBirthdayBinding b, BirthdayBean bean, String label) {
        Solar today = new Solar();
        Solar next = getNextDate(bean, today);
        int days = next.subtract(today);
        Solar base = toSolar(bean.getDate());
        int years = bean.isLunar()
                ? next.getLunar().getYear() - base.getLunar().getYear()
                : next.getYear() - base.getYear();

        b.tvName.setText(bean.getName());
        b.tvDate.setText(getDateText(bean));
        b.tvDate1.setText(days == 0 ? "今天" : days + "天后");
        b.tvType.setText(label);
        b.tvInfo.setText(years + ("生日".equals(label) ? "岁" : "周年"));
        b.tvInfo.setVisibility(bean.isIgnoreYear() ? View.GONE : View.VISIBLE);
    }

    /**
     * The first solar day from today on (today included) with the same month and day as the
     * stored date; for a lunar entry the same lunar month and day. Years lacking that day (29
     * February, a lunar 30th in a short month) are skipped.
     */
    public static Solar getNextDate(BirthdayBean bean, Solar today) {
        Solar base = toSolar(bean.getDate());
        if (bean.isLunar()) {
            Lunar lunar = base.getLunar();
            int month = Math.abs(lunar.getMonth());
            for (int y = today.getLunar().getYear(); ; y++) {
                if (lunar.getDay() > LunarMonth.fromYm(y, month).getDayCount()) continue;
                Solar s = Lunar.fromYmd(y, month, lunar.getDay()).getSolar();
                if (s.subtract(today) >= 0) return s;
            }
        }
        for (int y = today.getYear(); ; y++) {
            if (base.getDay() > SolarUtil.getDaysOfMonth(y, base.getMonth())) continue;
            Solar s = Solar.fromYmd(y, base.getMonth(), base.getDay());
            if (s.subtract(today) >= 0) return s;
        }
    }

    /**
     * "2000年5月6日", or "农历2000年四月初三" for a lunar entry; without the year when it is
     * ignored.
     */
    public static String getDateText(BirthdayBean bean) {
        Solar solar = toSolar(bean.getDate());
        if (bean.isLunar()) {
            Lunar lunar = solar.getLunar();
            return "农历" + (bean.isIgnoreYear() ? "" : lunar.getYear() + "年")
                    + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
        }
        return (bean.isIgnoreYear() ? "" : solar.getYear() + "年")
                + solar.getMonth() + "月" + solar.getDay() + "日";
    }

    /** Parses "yyyy-MM-dd". */
    public static Solar toSolar(String date) {
        String[] p = date.split("-");
        return Solar.fromYmd(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }
}
