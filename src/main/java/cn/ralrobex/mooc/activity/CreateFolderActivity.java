/*
 * Creates a folder under a parent, or renames an existing resource when a CourseResourceItemDto
 * extra is passed. launch puts the parent id and optional item into the intent, and onCreate reads
 * them along with the course held by MainApplication. initView wires a text watcher that enables
 * the confirm button only for non-blank text that, when renaming, differs from the current title.
 * Confirming sends a CreateResourceDto through editorOrCreateResource, and on success notifies
 * ResourceEvent observers with the parent id and closes the screen.
 */
package cn.ralrobex.mooc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityCreateFolderBinding;
import cn.ralrobex.mooc.event.ResourceEvent;
import cn.ralrobex.mooc.widget.TitleView;

import com.alibaba.fastjson.JSONObject;

import services.ResponseResult;
import services.course.dto.CourseModel;
import services.course.dto.CourseResourceItemDto;
import services.course.dto.CreateResourceDto;
import services.course.service.CourseResourceService;

/**
 * 创建文件夹页面
 */
public class CreateFolderActivity extends BaseActivity {
    public static final String PARENT_ID_KEY = "parent_id_key";
    public static final String RESOURCE_ITEM_DTO_KEY = "resource_item_dto_key";
    private ActivityCreateFolderBinding mBinding;
    private TitleView titleView;
    /**
     * Parent folder id from the intent, 0 when the extra is absent.
     */
    private int parentId;
    private CourseResourceItemDto itemDto;
    private CourseModel courseModel;

    public static void launch(Context context, CourseResourceItemDto data, int pid) {
        Intent intent = new Intent(context, CreateFolderActivity.class);
        intent.putExtra(PARENT_ID_KEY, pid);
        intent.putExtra(RESOURCE_ITEM_DTO_KEY, data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_folder);
        parentId = getIntent().getIntExtra(PARENT_ID_KEY, 0);
        itemDto = (CourseResourceItemDto) getIntent().getSerializableExtra(RESOURCE_ITEM_DTO_KEY);
        // commit sends this course's id as ocid, so MainApplication must hold a course before this
        // screen opens.
        courseModel = MainApplication.getInstance().baseCourse;
        initView();
    }

    private void initView() {
        titleView = mBinding.titleView;
        titleView.setTitle(R.string.resource_folder);
        titleView.showBackButton();
        titleView.setRightButtonText(R.string.comfirm, R.color.text2);
        EditText editText = mBinding.editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                clickable(editable);
            }
        });
        if (itemDto != null) {
            editText.setText(itemDto.getTitle());
        }
        titleView.setRightButtonClickListener(view -> {
            String inputText = editText.getText().toString().trim();
            commit(inputText, courseModel.id, parentId, itemDto);
        });
        // Runs once after any prefill so the button starts in the right state; an unchanged
        // prefilled title leaves it disabled.
        clickable(editText.getText());
    }

    private void clickable(Editable editable) {
        if (itemDto != null) {
            // The comparison is on trimmed text, so renaming "Notes" to " Notes " keeps the button
            // disabled.
            if (editable.toString().trim().length() > 0 && !editable.toString().trim().equals(itemDto.getTitle())) {
                titleView.getRightButton().setClickable(true);
                titleView.setRightButtonText(R.string.comfirm, R.color.main_color);
            } else {
                titleView.getRightButton().setClickable(false);
                titleView.setRightButtonText(R.string.comfirm, R.color.text2);
            }
        } else {
            if (editable.toString().trim().length() > 0) {
                titleView.getRightButton().setClickable(true);
                titleView.setRightButtonText(R.string.comfirm, R.color.main_color);
            } else {
                titleView.getRightButton().setClickable(false);
                titleView.setRightButtonText(R.string.comfirm, R.color.text2);
            }
        }
    }

    private void commit(String name, int ocid, int parentId, CourseResourceItemDto itemDto) {
        showProgressDialog();
        CreateResourceDto createResourceDto = new CreateResourceDto();
        createResourceDto.setName(name);
        createResourceDto.setOcid(ocid);
        // When creating, the parent comes from the intent; when renaming, the id, parent and share
        // flag are copied from the existing item, so the request names that item.
        if (itemDto == null) {
            createResourceDto.setParentId(parentId);
        } else {
            createResourceDto.setParentId(itemDto.getParentId());
            createResourceDto.setId(itemDto.getId());
            createResourceDto.setShare(itemDto.getShare());
        }
        CourseResourceService.editorOrCreateResource(createResourceDto, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                hideProgressDialog();
                // Success is judged by the code parsed from the payload, not by the callback's
                // code argument.
                ResponseResult responseResult = JSONObject.parseObject(data, ResponseResult.class);
                if (responseResult.getCode() == 1) {
                    showToastSuccess(R.string.success);
                    // Observers receive the parentId parameter, which is the intent value even
                    // when renaming.
                    ResourceEvent.getInstance().notifyObserverUpdate(parentId);
                    finish();
                } else {
                    showErrorToast(message);
                }
            }

            @Override
            public void fail(String message) {
                // One specific duplicate-name server message is swapped for the app's localized
                // string; any other message is shown as received.
                if ("已有相同名称的文件夹，请修改文件夹名称！".equals(message)) {
                    message = getResources().getString(R.string.server_msg_repeat_folder);
                }
                hideProgressDialog();
                showErrorToast(message);
            }
        });
    }
}
