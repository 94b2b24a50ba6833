/*
 * Lists the forms of the currently opened school, one row per form submission, and opens each in
 * the form details screen in read or fill-in mode. The list is always rebuilt from the opened
 * merchant's cached form submissions. That happens once when the fragment resumes, and again when
 * a successful GetSubmittedFormsResponse arrives on the event bus after the refresh requested in
 * onResume. The fragment is registered on the bus only between onResume and onPause, so answers
 * that arrive while it is paused wait for the next resume.
 */
package com.sylatix.labs.qkr.screen.merchant.school.forms;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylatix.labs.qkr.QkrApplication;
import com.sylatix.labs.qkr.R;
import com.sylatix.labs.qkr.api.response.GetSubmittedFormsResponse;
import com.sylatix.labs.qkr.common.model.FormModel;
import com.sylatix.labs.qkr.common.model.FormSubmissionModel;
import com.sylatix.labs.qkr.common.model.FormViewMode;
import com.sylatix.labs.qkr.common.service.repository.OpenedMerchant;
import com.sylatix.labs.qkr.common.utils.MyImageLoader;
import com.sylatix.labs.qkr.model.mapper.FormSubmissionModelUIMapper;
import com.sylatix.labs.qkr.util.BusProvider;
import com.sylatix.labs.qkr.util.Navigator;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The school's forms, one row per form and student: submitted ones open to be read, the others
 * to be filled in (and signed when the school asks for a signature).
 */
public final class SchoolFormsFragment extends Fragment {

    public RecyclerView listForms;
    public TextView emptyView;

    private Unbinder unbinder;
    /**
     * Backs the adapter. It is cleared and refilled in place, so the adapter always reads the
     * current contents.
     */
    private final List<FormSubmissionModel> forms = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_forms, container, false);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        listForms.setLayoutManager(new LinearLayoutManager(getContext()));
        listForms.setAdapter(new FormsAdapter());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering before the request is made lets this fragment receive the response event.
        BusProvider.INSTANCE.getEventBus().register(this);
        showForms();
        OpenedMerchant merchant = QkrApplication.apiLib.getOpenedMerchant();
        // The refresh needs a merchant id; without one, the list shows only what is already
        // cached.
        if (merchant != null && merchant.getMerchant() != null && merchant.getMerchant().getMerchantId() != null) {
            // the list is drawn from what is known and drawn again when the school answers
            QkrApplication.apiLib.getSubmittedForms(merchant.getMerchant().getMerchantId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.INSTANCE.getEventBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe
    public void onEvent(GetSubmittedFormsResponse response) {
        // An error leaves the current list as it is. A null list view means the views are gone, so
        // nothing is drawn.
        if (response.getError() == null && listForms != null) {
            showForms();
        }
    }

    private void showForms() {
        // The list always starts empty, so a merchant without submissions, or no opened merchant,
        // leads to the empty view.
        forms.clear();
        OpenedMerchant merchant = QkrApplication.apiLib.getOpenedMerchant();
        if (merchant != null && merchant.getFormSubmissions() != null) {
            forms.addAll(FormSubmissionModelUIMapper.INSTANCE.transform(merchant.getFormSubmissions()));
        }
        // The adapter is notified before the visibility switch, so the list already holds the new
        // rows when it becomes visible.
        listForms.getAdapter().notifyDataSetChanged();
        emptyView.setVisibility(forms.isEmpty() ? View.VISIBLE : View.GONE);
        listForms.setVisibility(forms.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void openForm(FormSubmissionModel submission) {
        FormModel form = submission.getForm();
        // A form without an address cannot be opened, so the tap is ignored.
        if (form == null || form.getFormURL() == null) {
            return;
        }
        OpenedMerchant merchant = QkrApplication.apiLib.getOpenedMerchant();
        String merchantName = merchant != null && merchant.getMerchant() != null ? merchant.getMerchant().getMerchantName() : "";
        // A non-empty submission date means the form was sent, so it opens read-only (VIEW);
        // otherwise it opens to be filled in (INSERT).
        boolean submitted = submission.getDateSubmitted() != null && !submission.getDateSubmitted().isEmpty();
        // Null merchant, form and student values are passed as empty strings. The signature and
        // consent flags come straight from the form.
        Navigator.INSTANCE.navigateToFormDetails(getActivity(), merchantName != null ? merchantName : "",
                form.getFormName() != null ? form.getFormName() : "",
                submission.getBeneficiaryId() != null ? submission.getBeneficiaryId() : "",
                form.getFormURL(), submitted ? FormViewMode.VIEW : FormViewMode.INSERT,
                form.isSignatureRequired(), form.isConsentRequired());
    }

    private final class FormsAdapter extends RecyclerView.Adapter<FormViewHolder> {

        @NonNull
        @Override
        public FormViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FormViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.school_form_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FormViewHolder holder, int position) {
            final FormSubmissionModel submission = forms.get(position);
            FormModel form = submission.getForm();
            // A submission without a form shows no title.
            holder.formTitle.setText(form != null ? form.getFormName() : null);
            holder.formBeneficiary.setText(submission.getBeneficiaryName());
            // This is the same submitted rule as in openForm, so the row's label and the mode the
            // form opens in always agree.
            boolean submitted = submission.getDateSubmitted() != null && !submission.getDateSubmitted().isEmpty();
            holder.formDescription.setText(submitted ? holder.formSubmitted : holder.formNotSubmitted);
            holder.formDescription.setTextColor(submitted ? holder.grey : holder.red);
            MyImageLoader.INSTANCE.loadImage(holder.itemView.getContext(), submission.getImageURL(), R.drawable.ic_placeholder_img, holder.formImage);
            // Each bind replaces the click listener, so a recycled row opens the submission it
            // currently shows.
            holder.formLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openForm(submission);
                }
            });
        }

        @Override
        public int getItemCount() {
            return forms.size();
        }
    }
}
