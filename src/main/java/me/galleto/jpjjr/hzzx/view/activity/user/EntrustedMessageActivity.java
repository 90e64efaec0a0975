/*
 * Lets the user edit an entrust record identified by the "id" extra and send it back to the
 * server. initView fills the form from string extras of the launching intent, and bottom-sheet
 * dialogs for house type, city, decoration and orientation write their choice into the matching
 * EditText. The image path runs chooseHead, then the camera or gallery, then onActivityResult, the
 * crop screen and updateHeadImage, whose upload stores the returned URL in houseImg. sure checks
 * the required fields, sends every field plus houseImg to /entrust/v1/update, and on success opens
 * EntrustedListActivity and closes this screen.
 */
package me.galleto.jpjjr.hzzx.view.activity.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;

import java.io.File;
import java.util.Date;
import java.util.Map;

import me.galleto.jpjjr.hzzx.R;
import me.galleto.jpjjr.hzzx.widget.timepicker.WheelView;
import me.galleto.jpjjr.hzzx.bean.UserBean;
import me.galleto.jpjjr.hzzx.dialog.GetImageTypeDialogFragment;
import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.http.uploadfile.RequestInterface;
import me.galleto.jpjjr.hzzx.http.uploadfile.RequestResultInfo;
import me.galleto.jpjjr.hzzx.util.GlideUtil;
import me.galleto.jpjjr.hzzx.util.LogUtil;
import me.galleto.jpjjr.hzzx.util.ObjectUtil;
import me.galleto.jpjjr.hzzx.util.UIUtils;
import me.galleto.jpjjr.hzzx.view.activity.BaseActivity;
import me.galleto.jpjjr.hzzx.view.interaction.user.MyAccountView;
import me.galleto.jpjjr.hzzx.widget.imagecrop.CropImageActivity;

import org.json.JSONException;

/**
 * 我的   ---填写信息
 */
public class EntrustedMessageActivity extends BaseActivity  {
	Context			context;

	/**
	 * id identifies the record to update and is sent as "id" in sure.
	 */
	Long userId,tenantId,id;
	String cityName,userName,phone,descriptions,orientations,decoration,houseImg;

	/**
	 * Request codes that onActivityResult uses to tell gallery, crop and camera results apart;
	 * they must stay distinct from each other.
	 */
	private static final int FLAG_CHOOSE_IMG	= 5;
	private static final int FLAG_CHOOSE_PHONE	= 6;
	private static final int FLAG_MODIFY_FINISH	= 7;
	RadioGroup entrusted_radiogroup;RadioButton entrusted_radio;
	RadioGroup decoration_radiogroup;RadioButton decoration_radio;
	RadioGroup heading_radiogroup;RadioButton heading_radio;

	/**
	 * 选择图像相关
	 */
	private static String		localTempImageFileName	= "";
	public static final String	IMAGE_PATH				= "wulin";
	public static final File	FILE_SDCARD				= Environment.getExternalStorageDirectory();
	public static final File	FILE_LOCAL				= new File(FILE_SDCARD, IMAGE_PATH);
	/**
	 * Folder wulin/images/photo under external storage, where the camera writes its file;
	 * doGoToPhone creates it on demand.
	 */
	public static final File	FILE_PIC_SCREENSHOT		= new File(FILE_LOCAL, "images/photo");
	/**
	 * Last cropped image, decoded in onActivityResult and passed to updateHeadImage.
	 */
	private Bitmap				bitmap;

	UserBean userBean;

	@BindView(R.id.my_entrusted_community_edit)
	EditText communityEdit;//小区名称

	@BindView(R.id.my_entrusted_city_edit)
	EditText cityEdit;//城市

	@BindView(R.id.my_entrusted_address_edit)
	EditText addressEdit;//地址

	@BindView(R.id.my_entrusted_loudong_edit)
	EditText loudongEdit;//楼栋号

	@BindView(R.id.my_entrusted_messagefloor_edit1)
	EditText floorEdit1;//层数

	@BindView(R.id.my_entrusted_messagefloor_edit2)
	EditText floorEdit2;//总层数

	@BindView(R.id.my_entrusted_area_edit)
	EditText areaEdit;//面积

	@BindView(R.id.my_entrusted_housetype_edit)
	EditText houseTypeEdit;//户型

	@BindView(R.id.my_entrusted_expectedprice_edit)
	EditText priceEdit;//期望价格

	@BindView(R.id.my_entrusted_decoration_edit)
	EditText decorationEdit;//装修

	@BindView(R.id.my_entrusted_heading_edit)
	EditText headingEdit;//朝向

	@BindView(R.id.my_entrusted_description_edit)
	EditText descriptionEdit;//描述

	@BindView(R.id.messageImgbtn)
	ImageButton messageImgbtn;//图片

	@Override
	public int getLayout() {
		return R.layout.activity_entrusted_message;
	}

	@Override
	protected void initPresenter() {

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 标题栏
	 */
	@Override
	public void initTitle() {
		super.initTitle();
		head_title.setText(R.string.my_entrusted_message_title);
	}

	MyAccountView accountView;
	@Override
	public void initView() {
		super.initView();
		GlideUtil.getContext(this);
		Intent intent = getIntent();
		// Numeric extras go through Long.valueOf or Integer.valueOf, so "id", "acreage" and
		// "status" must be present as numeric strings or initView throws NumberFormatException.
		id=Long.valueOf(intent.getStringExtra("id"));
		address=intent.getStringExtra("address");
		village=intent.getStringExtra("village");
		buildingNo=intent.getStringExtra("buildingNo");
		acreage=Integer.valueOf(intent.getStringExtra("acreage"));
		houseType=intent.getStringExtra("houseType");
		expectPrice=intent.getStringExtra("expectPrice").toString();
		nickName=intent.getStringExtra("nickName");
		// Absent optional values arrive as the literal text "null"; those leave the field null and
		// the EditText unfilled, while any other value is parsed, shown and turned black. The
		// extra itself must be present, since equals is called on it.
		if(intent.getStringExtra("totalFloor").equals("null")){
			totalFloor=null;
		}else {
			totalFloor=Integer.valueOf(intent.getStringExtra("totalFloor"));
			floorEdit2.setText(totalFloor.toString());
			floorEdit2.setTextColor(Color.BLACK);
		}
		// houseImg is the one extra tested for a real null: without it the button shows the camera
		// placeholder, otherwise the URL is loaded into it.
		if(intent.getStringExtra("houseImg")==null){
			messageImgbtn.setBackgroundResource(R.mipmap.my_entrusted_camera);
		}else{
			houseImg=intent.getStringExtra("houseImg");
			GlideUtil.loadImage(houseImg.toString(),messageImgbtn);
		}
		// floor also treats an empty string as absent, so "" leaves floor null instead of reaching
		// Integer.valueOf.
		if(intent.getStringExtra("floor").equals("null")||intent.getStringExtra("floor").length()==0){
			floor=null;
		}else {
			floor=Integer.valueOf(intent.getStringExtra("floor"));
			floorEdit1.setText(floor.toString());
			floorEdit1.setTextColor(Color.BLACK);
		}
		if(intent.getStringExtra("decoration").equals("null")){
			decoration=null;
		}else{
			decoration=intent.getStringExtra("decoration");
			decorationEdit.setText(decoration);
			decorationEdit.setTextColor(Color.BLACK);
		}
		if(intent.getStringExtra("orientations").equals("null")){
			orientations=null;
		}else{
			orientations=intent.getStringExtra("orientations");
			headingEdit.setText(orientations);
			headingEdit.setTextColor(Color.BLACK);
		}
		if(intent.getStringExtra("descriptions").equals("null")){
			descriptions=null;
		}else{
			descriptions=intent.getStringExtra("descriptions");
			descriptionEdit.setText(descriptions);
			descriptionEdit.setTextColor(Color.BLACK);
		}
		status=Integer.valueOf(intent.getStringExtra("status"));
		userId=Long.valueOf(intent.getStringExtra("id"));
		// cityName, village, address, buildingNo, houseType and expectPrice are shown below
		// without checks, so each must be present or its toString call throws.
		cityName=intent.getStringExtra("cityName");
		userName=intent.getStringExtra("userName");
		phone=intent.getStringExtra("phone");

		/**
		 * 显示实体内容
		 */
		cityEdit.setText(cityName.toString());
		cityEdit.setTextColor(Color.BLACK);
		communityEdit.setText(village.toString());
		communityEdit.setTextColor(Color.BLACK);
		addressEdit.setText(address.toString());
		addressEdit.setTextColor(Color.BLACK);
		loudongEdit.setText(buildingNo.toString());
		loudongEdit.setTextColor(Color.BLACK);
		areaEdit.setText(acreage.toString());
		areaEdit.setTextColor(Color.BLACK);
		houseTypeEdit.setText(houseType.toString());
		houseTypeEdit.setTextColor(Color.BLACK);
		priceEdit.setText(expectPrice.toString());
		priceEdit.setTextColor(Color.BLACK);
	}

	/**
	 * 保存信息
	 */
	@OnClick(R.id.btnSure)
	void	sure(){
		Map<String, String> paramMap = ObjectUtil.newHashMap();
			// Nothing is sent unless all seven required fields have text; an empty area field, for
			// example, shows the "fill in everything" toast and leaves the form as it is.
			if(cityEdit.length() != 0&&
					communityEdit.length()!=0&&
					addressEdit.length()!=0&&
					loudongEdit.length()!=0&&
					areaEdit.length()!=0&&
					houseTypeEdit.length()!=0&&
					priceEdit.length()!=0){
				// The empty-string prefix turns id into text; a null id would go out as the text
				// "null".
				paramMap.put("id", ""+id);
				paramMap.put("houseName", UIUtils.getViewText(communityEdit));
				paramMap.put("addRess",  UIUtils.getViewText(addressEdit));
				paramMap.put("building", UIUtils.getViewText(loudongEdit));
				paramMap.put("area", UIUtils.getViewText(areaEdit));
				paramMap.put("houseType", UIUtils.getViewText(houseTypeEdit));
				paramMap.put("price", UIUtils.getViewText(priceEdit));

				// Optional fields are sent as whatever getViewText returns for them; the other
				// branches put an explicit null value into the map.
				if(floorEdit2.getText()!=null){
					paramMap.put("totalFloors", UIUtils.getViewText(floorEdit2));
				}else{
					paramMap.put("totalFloors", null);
				}
				if(floorEdit1.getText()!=null){
					paramMap.put("storey", UIUtils.getViewText(floorEdit1));
				}else{
					paramMap.put("storey", null);
				}
				if(decorationEdit.getText()!=null){
					paramMap.put("decoration", UIUtils.getViewText(decorationEdit));
				}else{
					paramMap.put("decoration",null);
				}
				if(headingEdit.getText()!=null){
					paramMap.put("orientations",UIUtils.getViewText(headingEdit));
				}else{
					paramMap.put("orientations",null);
				}
				if(descriptionEdit.getText()!=null){
					paramMap.put("describeText", UIUtils.getViewText(descriptionEdit));
				}else{
					paramMap.put("describeText", null);
				}
				// houseImg is the intent's URL or the one from the latest successful upload, and
				// it is null if neither exists.
				paramMap.put("picImg", houseImg);
				paramMap.put("cityName", UIUtils.getViewText(cityEdit));
				// The empty-string prefix turns a null nickName or phone into the text "null".
				paramMap.put("ownerName", ""+nickName);
				paramMap.put("ownerPhone", ""+phone);
				// The server's answer arrives in saveListener.
				HttpUtils.exec("/entrust/v1/update", paramMap, saveListener);
			}else {
				Toast.makeText(EntrustedMessageActivity.this,"请把信息填写完整",Toast.LENGTH_SHORT).show();
			}
	}

	/**
	 * On status 200 the success toast is shown only when BMapManager has a context, then the list
	 * screen opens and this one finishes so Back does not return to the form; any other status
	 * shows the server's error message.
	 */
	RequestListener saveListener = new RequestListener() {
		@Override
		public void requestCallback(RequestResultBean resultInfo) {
			if (resultInfo.getStatus() == 200) {
				if (BMapManager.getContext() != null) {
					UIUtils.showToast(BMapManager.getContext(),
							BMapManager.getContext().getString(R.string.user_feedback_submit_success));
				}
				Intent toList=new Intent();
				toList.setClass(EntrustedMessageActivity.this,EntrustedListActivity.class);
				startActivity(toList);
				finish();
			} else {
				if (BMapManager.getContext() != null) {
					UIUtils.showToast(BMapManager.getContext(), resultInfo.getErrorMsg());
				}
			}
		}
	};

	/**
	 * inflate is shared by the house-type and city dialogs; the city listener reads it when a
	 * button is checked, so at that moment it must still hold the city layout.
	 */
	private View inflate;
	private View inflateDecoration;
	private View inflateHeading;

	Integer status;

	String	cityname;
	Long	cityId;

	Integer totalFloor,floor,acreage;
	String address,village,buildingNo,houseType,expectPrice,nickName,createTime;

	/**
	 * 户型
	 */
	WheelView bedroom;
	WheelView parlor;
	WheelView bathroom;
	/**
	 * Each opening builds a new dialog and fills three wheels with "1" to "6"; cancel closes it
	 * and leaves houseTypeEdit unchanged.
	 */
	@OnClick({R.id.my_entrusted_housetype_layout,R.id.my_entrusted_housetype_edit})
	void	chooseHousetype(){
		//创建Dialog并加载自定义布局
		final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
		inflate = LayoutInflater.from(this).inflate(R.layout.entrusted_housetype_dialog, null);
		//将布局设置给Dialog
		dialog.setContentView(inflate);
		//获取Dialog所在的窗体
		Window dialogWindow = dialog.getWindow();
		//设置Dialog从窗体底部弹出
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕
		dialogWindow.setAttributes(p);
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialog.show();
		bedroom=(WheelView)inflate.findViewById(R.id.bedroom);
		parlor=(WheelView)inflate.findViewById(R.id.parlor);
		bathroom=(WheelView)inflate.findViewById(R.id.bathroom);

		Button cancel=(Button)inflate.findViewById(R.id.cancel);//取消
		Button submit=(Button)inflate.findViewById(R.id.submit);//提交

		/**
		 * 卧室数量
		 */
		bedroom.addData("1");
		bedroom.addData("2");
		bedroom.addData("3");
		bedroom.addData("4");
		bedroom.addData("5");
		bedroom.addData("6");
		bedroom.setCenterItem(1);
		/**
		 * 客厅数量
		 */
		parlor.addData("1");
		parlor.addData("2");
		parlor.addData("3");
		parlor.addData("4");
		parlor.addData("5");
		parlor.addData("6");
		parlor.setCenterItem(1);
		/**
		 * 厕所数量
		 */
		bathroom.addData("1");
		bathroom.addData("2");
		bathroom.addData("3");
		bathroom.addData("4");
		bathroom.addData("5");
		bathroom.addData("6");
		bathroom.setCenterItem(1);
		//设置布局中控件的监听事件
		//对应取消事件
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		//对应提交事件
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bedroom.getCenterItem();
				// Builds the label from the three centered values, e.g. centers "3", "2" and "1"
				// give "3室2厅1卫"; sure later sends this text as houseType.
				houseTypeEdit.setText(bedroom.getCenterItem() + "室" + parlor.getCenterItem() + "厅" + bathroom.getCenterItem() + "卫");
				houseTypeEdit.setTextColor(Color.BLACK);
				dialog.dismiss();
			}
		});
	}

	/**
	 * 选择城市
	 */
	@OnClick({R.id.my_entrusted_city_layout,R.id.my_entrusted_city_edit,R.id.my_entrusted_city_img})
	void	chooseCity(){
		final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
		inflate = LayoutInflater.from(this).inflate(R.layout.entrusted_city_dialog, null);
		entrusted_radiogroup=(RadioGroup)inflate.findViewById(R.id.entrusted_radiogroup);

		dialog.setContentView(inflate);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// The sheet is 60% of the screen height, e.g. 1152 px on a 1920 px tall display, at full
		// width and bottom gravity.
		p.height=(int)(d.getHeight()*0.6);
		p.width = (int) (d.getWidth() * 1.0);
		dialogWindow.setAttributes(p);
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialog.show();

		/**
		 * 选择城市
		 */
		entrusted_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				//在这里获取被选中的RadioButton
				int radioButtonId= group.getCheckedRadioButtonId();
				// The checked button is looked up in the city layout through the shared inflate
				// field.
				entrusted_radio=(RadioButton) inflate.findViewById(radioButtonId);
				cityEdit.setText(entrusted_radio.getText().toString());
				cityEdit.setTextColor(Color.BLACK);
				cityname=entrusted_radio.getText().toString();
				/**
				 * 城市id
				 */
				if("保定".equals(cityname)){
					cityId=219L;
				}else if("定州".equals(cityname)){
					cityId=497L;
				}
				else if("吉隆坡".equals(cityname)){
					cityId=3346L;
				}
				else if("石家庄".equals(cityname)){
					cityId=217L;
				}
				else if("徐水".equals(cityname)){
					cityId=3350L;
				}
				else if("邢台".equals(cityname)){
					cityId=222L;
				}
				else if("涿州".equals(cityname)){
					cityId=231L;
				}

				// The dialog closes on the first selection, so each new pick needs the chooser to
				// be opened again.
				dialog.dismiss();
			}
		});
	}

	/**
	 * 选择装修
	 */
	@OnClick({R.id.my_entrusted_decoration_layout,R.id.my_entrusted_decoration_edit,R.id.my_entrusted_decoration_img})
	void	chooseDecoration(){
		// Same bottom sheet as the city chooser but at the default height; the chosen text goes
		// into decorationEdit only, and the decoration field keeps the intent's value.
		final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
		inflateDecoration = LayoutInflater.from(this).inflate(R.layout.entrusted_decoration_dialog, null);
		decoration_radiogroup=(RadioGroup)inflateDecoration.findViewById(R.id.entrusted_decoration_radiogroup);

		dialog.setContentView(inflateDecoration);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = (int) (d.getWidth() * 1.0);
		dialogWindow.setAttributes(p);
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialog.show();
		/**
		 * 选择哪一种装修
		 */
		decoration_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int radioButtonId= group.getCheckedRadioButtonId();
				decoration_radio=(RadioButton) inflateDecoration.findViewById(radioButtonId);
				decorationEdit.setText(decoration_radio.getText().toString());
				decorationEdit.setTextColor(Color.BLACK);
				dialog.dismiss();
			}
		});
	}

	/**
	 * 选择朝向
	 */
	@OnClick({R.id.my_entrusted_heading_layout,R.id.my_entrusted_heading_edit,R.id.my_entrusted_heading_img})
	void	chooseHeading(){
		final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
		inflateHeading = LayoutInflater.from(this).inflate(R.layout.entrusted_heading_dialog, null);
		heading_radiogroup=(RadioGroup)inflateHeading.findViewById(R.id.entrusted_heading_radiogroup);

		dialog.setContentView(inflateHeading);
		Window dialogWindow = dialog.getWindow();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// The sheet is half the screen height, e.g. 960 px on a 1920 px tall display.
		p.height=(int)(d.getHeight()*0.5);
		p.width = (int) (d.getWidth() * 1.0);
		dialogWindow.setAttributes(p);
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialog.show();
		heading_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int radioButtonId= group.getCheckedRadioButtonId();
				heading_radio=(RadioButton) inflateHeading.findViewById(radioButtonId);
				// Only headingEdit changes; orientations keeps the intent's value, and sure reads
				// the EditText.
				headingEdit.setText(heading_radio.getText().toString());
				headingEdit.setTextColor(Color.BLACK);
				dialog.dismiss();
			}
		});
	}

	/**
	 * 选择房源图片
	 */
	@OnClick({R.id.messagePhoto,
			R.id.messageImgbtn,})
	void    chooseHead() {
		// Shows an action sheet. On Android 6.0 and later, the camera choice first asks for both
		// storage permissions and continues in onRequestPermissionsResult; older versions open the
		// camera at once. The album choice opens the gallery with no permission request.
		FragmentManager fm = getSupportFragmentManager();
		GetImageTypeDialogFragment dialog = GetImageTypeDialogFragment.newInstance();
		dialog.setOnItemClickListener(new GetImageTypeDialogFragment.OnActionSheetItemClickListener() {

			@Override
			public void OnActionSheetItemClick(View v) {
				switch (v.getId()) {
					case R.id.btnFromCamera:
						/**处理动态获取权限*/
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
									Manifest.permission.READ_EXTERNAL_STORAGE }, STORAGE_PERMISSION_REQUEST_CODE);
						} else {
							doGoToPhone();
						}
						break;

					case R.id.btnFromAlbum:
						doGoToImg();
						break;

					default:
						break;
				}

			}
		});
		dialog.show(fm, "fragment_getimagetype");
	}

	public static final int	STORAGE_PERMISSION_REQUEST_CODE	= 902;

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		switch (requestCode) {
			case STORAGE_PERMISSION_REQUEST_CODE:
				// Only the first result, the one for WRITE_EXTERNAL_STORAGE, is checked: results
				// [GRANTED, DENIED] still open the camera, and an empty array counts as refused.
				boolean cameraAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
				if (cameraAccepted) {
					doGoToPhone();
				} else {
					LogUtil.i(">>>>用户取消读写存储卡权限！！！");
				}
				break;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * 拍照
	 */
	public void doGoToPhone() {
		// Nothing happens when external storage is not mounted.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				localTempImageFileName = "";
				// The name is the current time in milliseconds plus ".png"; it is kept in the
				// static field so the FLAG_CHOOSE_PHONE result can rebuild the same file.
				localTempImageFileName = String.valueOf((new Date()).getTime()) + ".png";
				File filePath = FILE_PIC_SCREENSHOT;
				if (!filePath.exists()) {
					// Creates wulin/images/photo along with any missing parent folders.
					filePath.mkdirs();
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File f = new File(filePath, localTempImageFileName);
				Uri u = Uri.fromFile(f);
				intent.putExtra("orientation", 0);
				// With EXTRA_OUTPUT the camera writes the full image to this file, which is why
				// the camera result intent is not read.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, u);
				startActivityForResult(intent, FLAG_CHOOSE_PHONE);
			} catch (ActivityNotFoundException e) {
				//没有可以拍照的应用
			}
		}
	}

	/**
	 * 图库
	 */
	public void doGoToImg() {
		Intent intent = new Intent();
		// 启动系统相册
		intent.setAction(Intent.ACTION_PICK);
		intent.setType("image/*");
		// The picked image comes back to onActivityResult under FLAG_CHOOSE_IMG.
		startActivityForResult(intent, FLAG_CHOOSE_IMG);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		//成功获取照片
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case FLAG_CHOOSE_IMG:
					if (intent == null) {
						return;
					}
					Uri uri = intent.getData();
					// A URI with an authority is resolved to a file path through MediaStore's DATA
					// column; a URI without one is taken as a file path directly.
					if (!TextUtils.isEmpty(uri.getAuthority())) {
						//查询选择图片
						Cursor cursor = getContentResolver().query(uri, new String[]{ MediaStore.Images.Media.DATA }, null, null, null);
						//返回 没找到选择图片
						if (null == cursor) {
							UIUtils.showToast(mContext, getString(R.string.choose_head_img_not_found));
							return;
						}
						//光标移动至开头 获取图片路径
						if (!cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
							cursor.close();
							UIUtils.showToast(mContext, getString(R.string.choose_head_img_not_found));
							return;
						}
						String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
						cursor.close();
						LogUtil.i("####1path=" + path);
						Intent intent2 = new Intent(EntrustedMessageActivity.this, CropImageActivity.class);
						intent2.putExtra("path", path);
						startActivityForResult(intent2, FLAG_MODIFY_FINISH);
					} else {
						LogUtil.i("####2path=" + uri.getPath());
						Intent intent2 = new Intent(EntrustedMessageActivity.this, CropImageActivity.class);
						intent2.putExtra("path", uri.getPath());
						startActivityForResult(intent2, FLAG_MODIFY_FINISH);
					}

					break;

				case FLAG_CHOOSE_PHONE:
					// Rebuilds the camera file from localTempImageFileName; the intent is not
					// needed because the image is in that file.
					File f = new File(FILE_PIC_SCREENSHOT, localTempImageFileName);
					Intent intent2 = new Intent(EntrustedMessageActivity.this, CropImageActivity.class);
					intent2.putExtra("path", f.getAbsolutePath());
					startActivityForResult(intent2, FLAG_MODIFY_FINISH);
					break;

				// The crop screen returns the cropped file's path in the "path" extra.
				case FLAG_MODIFY_FINISH:
					if (null == intent) {
						return;
					}
					String path = intent.getStringExtra("path");
					LogUtil.i(">>>截取到的图片路径是 = " + path);
					// decodeFile returns null for a missing or undecodable file, and that value is
					// passed on to the upload.
					bitmap = BitmapFactory.decodeFile(path);
					updateHeadImage(bitmap, progressBar);
					break;

				default:
					break;
			}
		}
	}

	/**
	 * Uploads the bitmap as form field "img" to /upload/v1/img. On code 0 the JSON "data" string
	 * is taken as the house image URL and shown. Any other code shows the server message. A null
	 * result or a malformed body shows a failure message. The progress bar is then hidden.
	 */
	public void updateHeadImage(Bitmap bitmap, ProgressBar progressBar) {
		// Stored in the field so changeHeadImg's callback, which reads the field, hides the same
		// bar.
		this.progressBar = progressBar;
		progressBar.setVisibility(View.VISIBLE);
		RequestInterface requestInterface = new RequestInterface();
		requestInterface.requestServer(BMapManager.getContext(), "/upload/v1/img", null, "img", bitmap,
				new RequestInterface.RequestResultListener() {
					@Override
					public void requestCallback(RequestResultInfo result) {
						if (result != null) {
							if (result.getCode() == 0) {
								try {
									LogUtil.i("result>>>>>" + result.toString());
									String url = result.getJsonObj().getString("data");
									LogUtil.i("updateHeadImage url :" + url);
									progressBar.setVisibility(View.GONE);
									// sure sends this URL as picImg.
									houseImg = url;
									GlideUtil.loadImage(url, messageImgbtn);
								} catch (JSONException e) {
									LogUtil.e(e.toString());
									e.printStackTrace();
									progressBar.setVisibility(View.GONE);
									Toast.makeText(EntrustedMessageActivity.this,"图片上传失败",Toast.LENGTH_SHORT).show();
								}
							} else {
								progressBar.setVisibility(View.GONE);
								if (BMapManager.getContext() != null) {
									UIUtils.showToast(BMapManager.getContext(), result.getMessage());
								}
							}

						} else {
							progressBar.setVisibility(View.GONE);
							Toast.makeText(EntrustedMessageActivity.this,"图片上传失败",Toast.LENGTH_SHORT).show();
						}
					}
				});

	}

	/**
	 * Posts the URL as headImage. progressBar must already be set, as updateHeadImage does,
	 * because the callback hides it whatever the status; a non-200 status shows the server's error
	 * when BMapManager has a context.
	 */
	private void changeHeadImg(final String url) {
		Map<String, String> paramMpa = ObjectUtil.newHashMap();
		paramMpa.put("headImage", url);
		HttpUtils.exec("/c_cust/v1/change_head_image", paramMpa, new RequestListener() {
			@Override
			public void requestCallback(RequestResultBean resultInfo) {
				progressBar.setVisibility(View.GONE);
				if (resultInfo.getStatus() == 200) {
					LogUtil.i("更改头像地址：" + url);
					// The cached user and this screen's picture take the URL; "确定" sends it as
					// picImg.
					getApp().getUserBean().setHeadImg(url);
					houseImg = url;
					GlideUtil.loadImage(url, messageImgbtn);
					UIUtils.showToast(BMapManager.getContext(),
							BMapManager.getContext().getString(R.string.choose_head_img_success));

				} else {
					if (BMapManager.getContext() != null) {
						UIUtils.showToast(BMapManager.getContext(), resultInfo.getErrorMsg());
					}
				}
			}
		});
	}
}
