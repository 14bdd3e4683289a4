/*
 * Shows a screen with a back button and two text buttons, and each button opens DetailActivity for
 * one of two fixed WatermelonBean entries. onCreate inflates the layout, then initView fills the
 * shared data list through getWatermelonList before it wires the click handlers, so each handler
 * finds its entry in place. The chosen bean goes to DetailActivity as a Serializable extra under
 * "fruit_detail", the same key ItemAdapter uses.
 */
package com.pellemex.xg.hxd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pellemex.xg.hxd.bean.WatermelonBean;
import com.zkstone.android.zoo.R;

import java.util.ArrayList;
import java.util.List;

public class ZhongActivity extends Activity {
    /**
     * Holds the two entries in a fixed order: index 0 belongs to tv1 and index 1 to tv2.
     */
    private List<WatermelonBean> data = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_zhong);
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(view -> finish());
        // This must run before any tap on tv1 or tv2, because toJump indexes into data and would
        // throw IndexOutOfBoundsException on an empty list.
        getWatermelonList();

        findViewById(R.id.tv1).setOnClickListener(view -> {
            toJump(0);
        });

        findViewById(R.id.tv2).setOnClickListener(view -> {
            toJump(1);
        });
    }

    /**
     * index must be 0 or 1, the only positions getWatermelonList fills.
     */
    private void toJump(int index) {
        Intent intent = new Intent(ZhongActivity.this, DetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("fruit_detail", data.get(index));
        intent.putExtras(bundle);
        ZhongActivity.this.startActivity(intent);
    }

    public List<WatermelonBean> getWatermelonList() {
        // Returns the list unchanged once it is filled, so repeated calls never append duplicate
        // entries.
        if (data.size() > 0) return data;
        data.add(new WatermelonBean("生长习性",
                "        西瓜喜温暖、干燥的气候、不耐寒，生长发育的最适温度24-30度，根系生长发育的最适温度30-32度，根毛发生的最低温度14度。西瓜在生长发育过程中需要较大的昼夜温差。西瓜耐旱、不耐湿，阴雨天多时，湿度过大，易感病。西瓜喜光照，西瓜生育期长，因此需要大量养分。西瓜随着植株的生长，需肥量逐渐增加，到果实旺盛生长时，达到最大值。西瓜适应性强，以土质疏松，土层深厚，排水良好的砂质土最佳。喜弱酸性，PH5-7。"));
        data.add(new WatermelonBean("繁殖方法",
                "        浸种催芽：播种前晒种2天，然后进行种子消毒。用55℃温水浸种，边浸边搅动30分钟左右，冷却后继续浸种2小时。药剂处理通常采用福尔马林100倍液浸种30分钟，或用50%多菌灵500倍液浸种1小时，用清水冲洗干净后浸泡3-4小时。将经过处理的种子洗净，放在恒温箱内40℃高温萌动6小时，33℃恒温下催芽，当胚根长至0.5厘米时即可播种。\n" +
                        "        准备苗床：应选择背风向阳、地势高燥、管理方便的地块建苗床。早春西瓜育苗，应在大棚或温室内进行，可铺设电热线提高土温，并在苗床上加盖小拱棚。秋延后西瓜育苗，应搭建遮阳棚，并防暴雨冲刷。营养土要求疏松、无病虫害，按比例施氮磷钾肥，略带粘性。可用稻田表土6份、腐熟厩肥3份加草木灰1份均匀混合，每立方米土加腐熟鸡鸭粪5千克。土壤、肥料均应捣碎过筛，保持颗粒状，然后加适量水充分拌和，播种前1-2个月堆制。采用营养钵育苗，钵口直径为6-8厘米，用废报纸做成，每张大报纸做10个纸钵，也可以用塑料钵、泥钵。将营养土装入营养钵，距离钵口1-2厘米，整齐排列在苗床内。\n" +
                        "        播种：早熟西瓜在上年12月中旬-3月下旬播种，中熟西瓜在4-6月播种，秋延后西瓜在7月中下旬播种。播种前1天下午，营养钵浇透水。播种时，将带芽尖种子平放于营养钵内，每钵1粒，覆细土厚1厘米，加盖薄膜。\n" +
                        "        苗期管理：①温度管理：播种后，床内白天温度应控制在28-35℃、夜间20-25℃；待80%种子破土出苗后，白天保持20-25℃、夜间15-18℃；第1片真叶出现后，保持白天25-28℃。移栽前1周开始炼苗。②水分管理：出土前一般不再浇水；子叶期应控制浇水，地面见干见湿，以保墒为主；真叶展出后可加大浇水量。应在晴天上午浇水，浇水后松动表土保墒，阴天不宜浇水。另外，注意揭膜通风，防止高温高湿。秋延西瓜苗期高温干燥，应注意水分供应。"));
        return data;
    }
}
