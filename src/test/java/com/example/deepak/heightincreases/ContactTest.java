package com.example.deepak.heightincreases;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.example.deepak.heightincreases.contactus.Business_Enquiry;
import com.example.deepak.heightincreases.contactus.Choose_Bussiness_support;
import com.example.deepak.heightincreases.contactus.ContactDietician;
import com.example.deepak.heightincreases.contactus.Details;
import com.example.deepak.heightincreases.contactus.Enquiry_message;
import com.example.deepak.heightincreases.contactus.FeedBack;
import com.example.deepak.heightincreases.contactus.SendAllDetails;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 10-13: the contact forms, from the support chooser or About us through to the email chooser. */
public class ContactTest extends Screens {

    @Test
    public void businessEnquiryEmailsTheOptionAndMessage() {
        Business_Enquiry options = businessOptions();
        Intent email = email(sendFeedback(options, R.id.option1,
                "I want to sell your products and want to earn commission", "I run a sports shop"));
        assertArrayEquals(new String[] {"support@brightapps.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("User Enquiry From App:Height Increase", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "Support Request for: Affiliated sign up Request\n\nEnquiry details:\nI run a sports shop"));
    }

    @Test
    public void otherBusinessOptionsHaveTheirHeadingAndEmailText() {
        Business_Enquiry options = businessOptions();
        assertTrue(emailText(sendFeedback(options, R.id.option2,
                "I am interested in Reseller partnership opportunities", "Reseller in Pune")).endsWith(
                "Support Request for: Reseller Partner Request\n\nEnquiry details:\nReseller in Pune"));
        String other = emailText(sendFeedback(options, R.id.option3, "Enquiry details", "Bulk licences"));
        assertTrue(other, other.endsWith("query:\n\n Enquiry details:\nBulk licences"));
    }

    @Test
    public void dieticianConsultationEmailsAllDetails() {
        Choose_Bussiness_support chooser = open(Choose_Bussiness_support.class);
        click(chooser, R.id.dietician);
        ContactDietician diet = follow(chooser, ContactDietician.class);
        type(diet, R.id.age, "16");
        type(diet, R.id.height, "165 cm");
        type(diet, R.id.weight, "50 kg");
        type(diet, R.id.gender, "Male");
        click(diet, R.id.submitLayout);
        click(diet, R.id.radioNonVeg);
        type(diet, R.id.zip, "560001");
        click(diet, R.id.continueLayout);
        Details details = follow(diet, Details.class);
        click(details, R.id.radioNonVeg);
        type(details, R.id.allergyInput, "peanuts");
        click(details, R.id.radioDiagnosisYes);
        type(details, R.id.diagnosisInput, "low vitamin D");
        click(details, R.id.continueLayout);
        Enquiry_message order = follow(details, Enquiry_message.class);
        click(order, R.id.yesRadio);
        type(order, R.id.orderIdText, "GPA.5678");
        click(order, R.id.orderSubmitLayout);
        String text = emailText(follow(order, SendAllDetails.class));
        for (String part : new String[] {" Age : 16\n", " Height : 165 cm\n", "Weight : 50 kg\n", "Gender : Male\n",
                " Vegetarian/Non Vegetarian :\nNon Vegetarian\n", " Zipcode : 560001\n",
                "Food allergies (if any) :\n\nYes, peanuts\n", "check up (if any) :\n\nYes, low vitamin D\n",
                "Order Id: GPA.5678"}) {
            assertTrue(part + " missing in:\n" + text, text.contains(part));
        }
    }

    @Test
    public void detailsPassOnEachAllergyAndDiagnosisAnswer() {
        Details details = open(Details.class);
        assertEquals("No / No", submitDetails(details));
        click(details, R.id.radioNonVeg);
        type(details, R.id.allergyInput, "milk");
        assertEquals("Yes, milk / No", submitDetails(details));
        click(details, R.id.radioVeg);
        click(details, R.id.radioDiagnosisYes);
        type(details, R.id.diagnosisInput, "anaemia");
        assertEquals("No / Yes, anaemia", submitDetails(details));
    }

    @Test
    public void feedbackEmailsTheSuggestion() {
        Choose_Bussiness_support chooser = open(Choose_Bussiness_support.class);
        String text = emailText(sendFeedback(chooser, R.id.feedback, "Feedback or suggestion", "Add a dark theme"));
        assertTrue(text, text.endsWith("Feedback or suggestion:\nAdd a dark theme"));
    }

    @Test
    public void purchaseEnquiryEmailsTheIssueAndOrderId() {
        Choose_Bussiness_support chooser = open(Choose_Bussiness_support.class);
        click(chooser, R.id.enquiry);
        Enquiry_message enquiry = follow(chooser, Enquiry_message.class);
        type(enquiry, R.id.issueText, "Pro topics still locked");
        click(enquiry, R.id.issueSubmitLayout);
        click(enquiry, R.id.yesRadio);
        type(enquiry, R.id.orderIdText, "GPA.1234");
        click(enquiry, R.id.orderSubmitLayout);
        String text = emailText(follow(enquiry, SendAllDetails.class));
        assertTrue(text, text.endsWith(
                "Enquiry for:Query related to Purchase\n\n Issue Details:\nPro topics still locked\n\nOrder Id:GPA.1234"));
    }

    @Test
    public void contactFormsRefuseEmptyFields() {
        assertEquals("Please type your message", alertOn(open(FeedBack.class), R.id.feedbackSubmitLayout));
        Enquiry_message enquiry = open(Enquiry_message.class);
        assertEquals("Please enter your message", alertOn(enquiry, R.id.issueSubmitLayout));
        type(enquiry, R.id.issueText, "Refund");
        click(enquiry, R.id.issueSubmitLayout);
        click(enquiry, R.id.yesRadio);
        assertEquals("Please enter your Order ID", alertOn(enquiry, R.id.orderSubmitLayout));
        ContactDietician diet = open(ContactDietician.class);
        type(diet, R.id.age, "16");
        type(diet, R.id.height, "165");
        type(diet, R.id.weight, "50");
        assertEquals("Please enter your details", alertOn(diet, R.id.submitLayout));
        assertEquals("Please enter your details", alertOn(diet, R.id.continueLayout));
        Details details = open(Details.class);
        click(details, R.id.radioNonVeg);
        assertEquals("Please enter your details", alertOn(details, R.id.continueLayout));
        click(details, R.id.radioVeg);
        click(details, R.id.radioDiagnosisYes);
        assertEquals("Please enter your details", alertOn(details, R.id.continueLayout));
    }

    @Test
    public void aboutUsOffersEmailWebsiteSupportAndTechnicalHelp() {
        Aboutus about = open(Aboutus.class);
        click(about, R.id.emailsend);
        Intent mail = chosen(about);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {"support@vendor.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("User Enquiry From App: Height Increase", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        click(about, R.id.appimage);
        assertTrue(chosen(about).getStringExtra(Intent.EXTRA_TEXT).contains(
                "My Details are as\nfollows:\n\nAge:\nHeight:\nWeight:\nGender (Male/Female/Other):"));
        click(about, R.id.emailsendmainname);
        Intent site = started(about);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.vendor.example", site.getDataString());
        click(about, R.id.sendsupport);
        follow(about, Choose_Bussiness_support.class);
        click(about, R.id.getstart);
        TechnicianActivity tech = follow(about, TechnicianActivity.class);
        String text = technicalEmail(tech, R.id.technician_password, "Forgot my password");
        assertTrue(text, text.endsWith("Support Request for: Password Recovery\n\n Issue Details:\nForgot my password"
                + "\n\nOrder Id:No, I have not purchased yet."));
    }

    @Test
    public void technicalSupportTypesNameTheirSoftware() {
        TechnicianActivity tech = open(TechnicianActivity.class);
        assertTrue(technicalEmail(tech, R.id.technician_software, "Crashes")
                .contains("Support Request for: Business Management Software\n"));
        assertTrue(technicalEmail(tech, R.id.technician_conversion, "Old file")
                .contains("Support Request for:File or Database Conversion\n"));
    }

    private static Business_Enquiry businessOptions() {
        Choose_Bussiness_support chooser = open(Choose_Bussiness_support.class);
        click(chooser, R.id.business);
        return follow(chooser, Business_Enquiry.class);
    }

    /** Clicks {@code id} in {@code from}, checks FeedBack's heading, sends {@code message} and opens the summary. */
    private static SendAllDetails sendFeedback(Activity from, int id, String heading, String message) {
        click(from, id);
        FeedBack form = follow(from, FeedBack.class);
        assertEquals(heading, ((TextView) form.findViewById(R.id.headerTxt2)).getText().toString());
        type(form, R.id.issueText, message);
        click(form, R.id.feedbackSubmitLayout);
        return follow(form, SendAllDetails.class);
    }

    /** Submits Details, checks it opens the order step, and returns the allergy and diagnosis it passes on. */
    private static String submitDetails(Details details) {
        click(details, R.id.continueLayout);
        Intent next = started(details);
        assertNotNull("Details did not move on", next);
        assertEquals(Enquiry_message.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("in", 0));
        return prefs("diet").getString("allergy", "") + " / " + prefs("diet").getString("diagnosis", "");
    }

    /** Picks a support type, sends {@code issue} without an order, and returns the email text. */
    private static String technicalEmail(TechnicianActivity tech, int id, String issue) {
        click(tech, id);
        Enquiry_message enquiry = follow(tech, Enquiry_message.class);
        type(enquiry, R.id.issueText, issue);
        click(enquiry, R.id.issueSubmitLayout);
        click(enquiry, R.id.noRadio);
        click(enquiry, R.id.orderSubmitLayout);
        return emailText(follow(enquiry, SendAllDetails.class));
    }

    /** The email inside the chooser that {@code from} started. */
    private static Intent chosen(Activity from) {
        Intent chooser = started(from);
        assertNotNull("no chooser started", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Intent email(SendAllDetails summary) {
        click(summary, R.id.email_support_button);
        return chosen(summary);
    }

    private static String emailText(SendAllDetails summary) {
        return email(summary).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Clicks {@code id} with a field left empty: the screen stays and its alert's message is returned. */
    private static String alertOn(Activity screen, int id) {
        ShadowAlertDialog.reset();
        click(screen, id);
        assertNull("moved on with an empty field", started(screen));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no alert", alert);
        return shadowOf(alert).getMessage().toString();
    }
}
