/*
 * Attaches the sale-listing detail screen's views to its fields and detaches them again. bind lets
 * the base binder handle its own views first. It then finds each of fifteen required views by id
 * in source and casts it into the matching field of target. createUnbinder supplies the nested
 * InnerUnbinder, whose unbind runs the base cleanup and then nulls the same fifteen fields. A
 * field added to one of bind or unbind therefore has to be added to the other as well.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity$$ViewBinder;

/**
 * T may be the detail activity or any subclass of it, which lets this binder, sitting in the same
 * package, write that activity's package-private view fields directly.
 */
public class SecondHouseMoreInfo$$ViewBinder<T extends SecondHouseMoreInfo> extends BaseActivity$$ViewBinder<T>{

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The base binder binds its own views and hands back an unbinder; the cast expects that
        // object to be this file's InnerUnbinder, which is what createUnbinder below returns.
        InnerUnbinder unbinder=(InnerUnbinder)super.bind(finder,target,source);
        // A single scratch variable serves every lookup, and each lookup is immediately followed
        // by the cast that stores it in a field.
        View view;
        // findRequiredView throws, naming the quoted field, when source lacks the id, so a layout
        // missing any of these ids stops binding at that line; castView likewise throws when the
        // view is not of the field's declared type, for example headBack must be an ImageView.
        view=finder.findRequiredView(source, R.id.head_title_gray,"field 'headTitle'");
        target.headTitle = finder.castView(view,R.id.head_title_gray,"field 'headTitle'");
        view = finder.findRequiredView(source, R.id.head_back_gray,"field 'headBack'");
        target.headBack = finder.castView(view,R.id.head_back_gray,"field 'headBack'");
        view=finder.findRequiredView(source, R.id.second_house_more_info_unitPrice,"field 'unitPrice'");
        target.unitPrice = finder.castView(view,R.id.second_house_more_info_unitPrice,"field 'unitPrice'");
        view=finder.findRequiredView(source,R.id.second_house_more_info_floor,"field 'floor'");
        target.floor = finder.castView(view,R.id.second_house_more_info_floor,"field 'floor'");
        view=finder.findRequiredView(source,R.id.second_house_more_info_orientation,"field 'orientation'");
        target.orientation = finder.castView(view,R.id.second_house_more_info_orientation,"field 'orientation'");
        view=finder.findRequiredView(source,R.id.second_house_more_info_buildingType,"field 'buildingType'");
        target.buildingType = finder.castView(view,R.id.second_house_more_info_buildingType,"field 'buildingType'");
        view=finder.findRequiredView(source,R.id.second_house_more_info_decoration,"field 'decoration'");
        target.decoration = finder.castView(view,R.id.second_house_more_info_decoration,"field 'decoration'");
        view=finder.findRequiredView(source,R.id.second_house_more_info_age,"field 'buildintAge'");
        target.buildintAge = finder.castView(view,R.id.second_house_more_info_age,"field 'buildintAge'");
        view=finder.findRequiredView(source,R.id.second_house_more_info_tihu,"field 'tihu'");
        target.tihu = finder.castView(view,R.id.second_house_more_info_tihu,"field 'tihu'");
        view=finder.findRequiredView(source,R.id.second_house_more_info_elevator,"field 'elevator'");
        target.elevator = finder.castView(view,R.id.second_house_more_info_elevator,"field 'elevator'");
        // This id and the four after it use the second_hosue prefix, and they must be written with
        // exactly that spelling to match the generated R ids.
        view=finder.findRequiredView(source,R.id.second_hosue_more_info_mortgage,"field 'mortgage'");
        target.mortgage = finder.castView(view,R.id.second_hosue_more_info_mortgage,"field 'mortgage'");
        view=finder.findRequiredView(source,R.id.second_hosue_more_info_hosueFloor,"field 'houseFloor'");
        target.houseFloor = finder.castView(view,R.id.second_hosue_more_info_hosueFloor,"field 'houseFloor'");
        view=finder.findRequiredView(source,R.id.second_hosue_more_info_buildType,"field 'buildType'");
        target.buildType = finder.castView(view,R.id.second_hosue_more_info_buildType,"field 'buildType'");
        view=finder.findRequiredView(source,R.id.second_hosue_more_info_heating,"field 'heatingType'");
        target.heatingType = finder.castView(view,R.id.second_hosue_more_info_heating,"field 'heatingType'");
        view=finder.findRequiredView(source,R.id.second_hosue_more_info_time,"field 'creatTime'");
        target.creatTime = finder.castView(view,R.id.second_hosue_more_info_time,"field 'creatTime'");
        // Returns the same unbinder the base produced, so a single unbind call releases both the
        // base views and the ones bound here.
        return unbinder;

    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends SecondHouseMoreInfo> extends BaseActivity$$ViewBinder.InnerUnbinder<T>{
        protected InnerUnbinder(T target){
            super(target);
        }

        @Override
        protected void unbind(T target) {
            // The base fields are released before these. Once unbind finishes, every view field
            // listed here is null, so any later access from the activity would throw a
            // NullPointerException.
            super.unbind(target);
            target.headTitle=null;
            target.headBack =null;
            target.unitPrice=null;
            target.floor = null;
            target.orientation=null;
            target.buildingType = null;
            target.decoration = null;
            target.buildintAge=null;
            target.tihu = null;
            target.elevator =null;
            target.mortgage=null;
            target.houseFloor = null;
            target.buildType=null;
            target.heatingType=null;
            target.creatTime = null;
        }
    }
}
