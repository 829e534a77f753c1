/*
 * Builds an issue-choice bottom sheet from a support check model and sends the user's choice to
 * the server. newInstance stores the model and three strings in the arguments, and onCreate reads
 * them back. onCreateView binds the cancel button, list and title, and onViewCreated fills the
 * list with the model's options, with this fragment as the adapter's callback. The order matters:
 * the model must be read in onCreate and the binding set in onCreateView before onViewCreated uses
 * both. A pick sends the option's identifier, and the reply closure decides what opens next.
 */
package app.talvelor.bike.ui.issuesPopup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.databinding.DialogIssuesPopupBinding;
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler;
import app.talvelor.bike.models.freshChatModel.FreshChatCheckModel;
import app.talvelor.bike.models.freshChatModel.PossibleOption;
import app.talvelor.bike.models.freshChatModel.SendIssueSelectionRequest;
import app.talvelor.bike.retrofit.RestClient;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

/**
 * Bottom sheet that lets the user choose an issue before support chat opens; the tag, title and
 * source are passed on to the support screen. They come in the arguments that newInstance sets, so
 * the system can make the sheet again after the phone turns.
 */
public final class IssuesPopupFragment extends BottomSheetDialogFragment implements IssuesSelectCallBack {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Its options fill the list, and its idle state is reused when the web chat opens.
     */
    public FreshChatCheckModel freshChatCheckModel;
    /**
     * Tag, title and source are not shown in the sheet; they go to
     * BaseActivity.openFreshchatSupport when the chosen option does not ask for the web chat.
     */
    public String issueTag;
    public String issueTitle;
    public String issueSource;
    public DialogIssuesPopupBinding binding;

    /**
     * These keys must match the ones read in onCreate; FRESH_CHAT_DATA is also the extra name used
     * when the web chat opens.
     */
    public static IssuesPopupFragment newInstance(FreshChatCheckModel freshChatCheckModel, String issueTag, String issueTitle, String issueSource) {
        IssuesPopupFragment fragment = new IssuesPopupFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("FRESH_CHAT_DATA", freshChatCheckModel);
        arguments.putString("ISSUE_TAG", issueTag);
        arguments.putString("ISSUE_TITLE", issueTitle);
        arguments.putString("ISSUE_SOURCE", issueSource);
        fragment.setArguments(arguments);
        return fragment;
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the fragment was made without newInstance, since then no
        // Bundle is set.
        Bundle arguments = requireArguments();
        this.freshChatCheckModel = arguments.getParcelable("FRESH_CHAT_DATA");
        this.issueTag = arguments.getString("ISSUE_TAG");
        this.issueTitle = arguments.getString("ISSUE_TITLE");
        this.issueSource = arguments.getString("ISSUE_SOURCE");
        // The custom theme sets how the sheet looks.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_issues_popup, viewGroup, false);
        int i = R.id.ibCancel;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.ibCancel);
        if (appCompatImageButton != null) {
            i = R.id.recView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recView);
            if (recyclerView != null) {
                i = R.id.tvTitle;
                // The title view is only checked for presence and is not kept in the binding.
                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle)) != null) {
                    this.binding = new DialogIssuesPopupBinding((ConstraintLayout) inflate, appCompatImageButton, recyclerView);
                    return (ConstraintLayout) inflate;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Logged each time the view is created, including after the system rebuilds the sheet.
        YuluConsumerApplication.getInstance().logEventSafely("CHATBOT-IDLE-STATE-POPUP");
        DialogIssuesPopupBinding dialogIssuesPopupBinding = this.binding;
        if (dialogIssuesPopupBinding == null) {
            dialogIssuesPopupBinding = null;
        }
        RecyclerView recView = dialogIssuesPopupBinding.recView;
        requireContext();
        // A vertical list that is not reversed, so options appear from the top in list order.
        recView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        DialogIssuesPopupBinding dialogIssuesPopupBinding2 = this.binding;
        RecyclerView recyclerView = (dialogIssuesPopupBinding2 == null ? null : dialogIssuesPopupBinding2).recView;
        FreshChatCheckModel freshChatCheckModel = this.freshChatCheckModel;
        List<PossibleOption> possibleOptions = freshChatCheckModel.getPossibleOptions();
        // With no options the list gets no adapter and stays empty, while the cancel button still
        // works.
        recyclerView.setAdapter(possibleOptions != null ? new IssuesPopupAdapter(possibleOptions, this) : null);
        // The cancel button is wired through the shared ViewClickHandler with the chatbot-popup
        // close code.
        DialogIssuesPopupBinding dialogIssuesPopupBinding3 = this.binding;
        (dialogIssuesPopupBinding3 != null ? dialogIssuesPopupBinding3 : null).ibCancel.setOnClickListener(new ViewClickHandler(this, ViewClickHandler.CHATBOT_POPUP_CLOSE_CLICK));
    }

    /**
     * Saves the chosen option (same flag and version as BaseActivity.checkFreshChatModel's check);
     * the reply opens support (IssuesPopupFragmentOnIssueSelectClosure) and closes the popup.
     */
    @Override
    public final void onIssueSelect(PossibleOption option) {
        // Both tests compare string literals and are false, so flag is 3.
        int flag = "release".equals("debug") ? 1 : "release".equals("preProd") ? 2 : 3;
        // The device's SDK level is sent as the version, for example 33 on Android 13.
        int version = android.os.Build.VERSION.SDK_INT;
        // enqueue returns at once, and the closure runs later, when the sheet may already be gone;
        // the closure therefore checks isAdded.
        RestClient.getInstance().getApi()
                .sendIssueIdentifier(flag, version, new SendIssueSelectionRequest(option.getIdentifier()))
                .enqueue(new IssuesPopupFragmentOnIssueSelectClosure(this, option));
    }
}
