/*
 * Handles clicks on an issue-report form, with the branch chosen by the caseId fixed at
 * construction: 0 hides the soft keyboard, 1 hands off to the fragment's callback, and any other
 * value validates the form and sends the report. The submit branch gathers the checked chips, the
 * fragment's arguments, the text fields, the image list and the current location into one
 * IssuesRequest, and sends it only if the email and issue checks pass. It reads and changes the
 * fragment's binding and lists directly, so they must be in place when a click arrives.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import android.os.BaseBundle;
import android.view.View;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.ResponseCodes;
import app.talvelor.bike.databinding.FragmentYuluZoneIssueBinding;
import app.talvelor.bike.models.requestObjects.IssuesRequest;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackFragmentOld;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.util.Util;
import app.talvelor.bike.util.Validator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class YuluZoneIssueClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every value other than 0 and 1 takes the submit path.
     */
    public final int caseId;
    /**
     * The form whose binding, arguments and lists each click reads or changes.
     */
    public final YuluZoneIssueFragment fragment;

    public YuluZoneIssueClickListener(YuluZoneIssueFragment yuluZoneIssueFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = yuluZoneIssueFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int caseId = this.caseId;
        YuluZoneIssueFragment fragment = this.fragment;
        switch (caseId) {
            case 0:
                YuluZoneIssueFragment.Companion companion = YuluZoneIssueFragment.Companion;
                // requireView throws IllegalStateException if the fragment has no view when the
                // click arrives.
                fragment.hideKeyboard(fragment.requireView().getWindowToken());
                return;
            case 1:
                // Nothing on the form is read here; what submitting means is up to the callback's
                // implementation.
                CallBackFragmentOld callback = fragment.callback;
                callback.onSubmitClicked();
                return;
            default:
                boolean isValid = true;
                // The fragment's own list is cleared and refilled, so keys from an earlier click
                // do not pile up; this same list object then goes into the request.
                ArrayList selectedKeys = fragment.pendingImages;
                selectedKeys.clear();
                FragmentYuluZoneIssueBinding binding = fragment.binding;
                // Fixed chip order, with the other chip last; each checked chip adds one key, so
                // the list ends up with zero to five entries.
                Chip[] chips = new Chip[5];
                chips[0] = binding.firstChip;
                chips[1] = binding.secondChip;
                chips[2] = binding.thirdChip;
                chips[3] = binding.fourthChip;
                chips[4] = binding.otherChip;
                selectedKeys.clear();
                // Map each checked chip's label to its issue key; any other label maps to 5.
                for (int index = 0; index < 5; index++) {
                    Chip chip = chips[index];
                    if (chip.isChecked()) {
                        String label = chip.getText().toString();
                        int key;
                        // For example, checked chips labelled "Dirty vehicles" and an unlisted
                        // label give the keys [1, 5] in chip order.
                        switch (label) {
                            case "Insufficient Miracle":
                                key = 4;
                                break;
                            case "Yulu Zone is not clean":
                                key = 2;
                                break;
                            case "Dirty vehicles":
                                key = 1;
                                break;
                            case "Insufficient Move":
                                key = 3;
                                break;
                            default:
                                key = 5;
                                break;
                        }
                        selectedKeys.add(Integer.valueOf(key));
                    }
                }
                // The location is taken at click time, not when the form was opened.
                LatLng latLng = LocationHelper.getInstance().getLatLng();
                BaseBundle issueTypeArgs = fragment.getArguments();
                // Each argument lookup gives null when the fragment has no arguments, and that
                // null goes into the request.
                String issueType = issueTypeArgs != null ? issueTypeArgs.getString("ISSUE_TYPE") : null;
                BaseBundle journeyArgs = fragment.getArguments();
                String journeyId = journeyArgs != null ? journeyArgs.getString("JOURNEY_ID") : null;
                // String.valueOf turns a null text into the string "null" instead of throwing.
                String email = String.valueOf(fragment.binding.etEmail.getText());
                String address = String.valueOf(fragment.binding.etAddress.getText());
                String comments = String.valueOf(fragment.binding.etDescription.getText());
                ArrayList imageUris = fragment.imagePaths;
                BaseBundle subjectArgs = fragment.getArguments();
                String subject = subjectArgs != null ? subjectArgs.getString("SUBJECT") : null;
                BaseBundle questionArgs = fragment.getArguments();
                String questionId = questionArgs != null ? questionArgs.getString("QUESTION_ID") : null;
                // The request is built before validation; the email stored is the raw text, while
                // the checks below use a trimmed copy.
                IssuesRequest issuesRequest = new IssuesRequest();
                issuesRequest.setAppVersion(ResponseCodes.platformVersion);
                issuesRequest.setEmail(email);
                issuesRequest.setReport_type(issueType);
                // This form always sends the vehicle name as null.
                issuesRequest.setBike_name(null);
                issuesRequest.setJourneyID(journeyId);
                issuesRequest.setAddress(address);
                issuesRequest.setComments(comments);
                issuesRequest.setSubject(subject);
                issuesRequest.setKeyToImprove(selectedKeys);
                issuesRequest.setUriList(imageUris);
                issuesRequest.setLatitude(latLng.latitude);
                issuesRequest.setLongitude(latLng.longitude);
                issuesRequest.setQuestion_id(questionId);
                // Checks run in order and stop at the first failure, so a click shows at most one
                // toast; the address is not checked.
                if (StringsKt.trim(String.valueOf(fragment.binding.etEmail.getText())).toString().length() == 0) {
                    fragment.showToastIfAttached("Enter email address");
                    isValid = false;
                } else {
                    if (!Validator.isValidEmail(StringsKt.trim(String.valueOf(fragment.binding.etEmail.getText())).toString())) {
                        fragment.showToastIfAttached("Enter proper email address");
                        isValid = false;
                    } else {
                        // With the other chip checked, a description is required instead of a key
                        // count; its length is not trimmed, so spaces alone pass.
                        if (fragment.binding.otherChip.isChecked()) {
                            if (String.valueOf(fragment.binding.etDescription.getText()).length() == 0) {
                                fragment.showToastIfAttached("Add description");
                                isValid = false;
                            }
                        } else if (selectedKeys.size() < 1) {
                            fragment.showToastIfAttached("Please select issues");
                            isValid = false;
                        }
                    }
                }
                if (isValid) {
                    // Submit stays disabled after this, but for the no-network path, which enables
                    // it again; re-enabling is otherwise left to the response handler or the fragment.
                    fragment.binding.btnSubmit.setEnabled(false);
                    if (Util.isNetworkAvailable(fragment.attachedContext)) {
                        fragment.showProgress(false);
                        // Its return value is discarded; the request goes through the static api
                        // field.
                        RestClient.getInstance();
                        // The call is asynchronous: onClick returns at once, and the result goes
                        // to the closure built with this fragment.
                        RestClient.api.userReportRaiseIssue(issuesRequest).enqueue(new YuluZoneIssueFragmentSubmitClosure(fragment));
                        return;
                    }
                    fragment.binding.btnSubmit.setEnabled(true);
                    fragment.showToastIfAttached(fragment.getString(R.string.no_internet_conn));
                    return;
                }
                return;
        }
    }
}
