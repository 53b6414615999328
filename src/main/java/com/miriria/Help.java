/*
 * Builds a swipeable help screen with three pages: company details with contact information, a
 * description of the application, and a terms text. onCreateView inflates the container layout and
 * gives its ViewPager a SectionsPagerAdapter that runs on the child fragment manager. The adapter
 * creates one DummySectionFragment per page and passes the 1-based page number in its arguments.
 * Each page inflates the same layout, reveals only the section for its number, stores that
 * section's views in static fields, and then calls the static setters that fill those views. The
 * page fragments share those static fields, so each setter has to run right after its views are
 * stored.
 */
package com.miriria;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

/**
 * Hosts the pager. The page content comes from DummySectionFragment and from the static text
 * methods below, not from this fragment's own layout.
 */
public class Help extends Fragment {

    /**
     * Holds the simple class name. It can serve as a fragment tag or a log tag wherever this class
     * is added or looked up.
     */
    public final static String TAG = Help.class.getSimpleName();
    /**
     * Created again on every onCreateView, so a rebuilt view never reuses an adapter that was
     * bound to an earlier view.
     */
    SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Points at the pager in the current root view. It is replaced each time the view is inflated
     * again.
     */
    ViewPager mViewPager;

    /**
     * Takes no arguments, so a fresh Help instance needs no setup before it is added.
     */
    public static Help newInstance() {
        return new Help();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container layout must hold a ViewPager with the id pager. Otherwise the cast below
        // fails or setAdapter runs on null. attachToRoot is false because the fragment machinery
        // adds the returned view to the container itself.
        View rootView = inflater.inflate(R.layout.activity_item_one, container, false);
        // Uses the child fragment manager because the page fragments are nested inside this
        // fragment. Their lifecycle then follows Help, and they are kept separate from the
        // activity's own fragments.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        mViewPager = (ViewPager) rootView.findViewById(R.id.pager);
        // Setting the adapter makes the pager ask for getCount and then build the visible page and
        // its neighbours through getItem.
        mViewPager.setAdapter(mSectionsPagerAdapter);
        return rootView;
    }

    /**
     * Nested as a public static class with the default constructor so the framework can create it
     * again on its own. Everything it needs comes from its arguments Bundle, not from fields of
     * the outer class.
     */
    public static class DummySectionFragment extends Fragment {
        /**
         * getItem stores the same page number under this key as under pos1. The page selection in
         * onCreateView reads pos1.
         */
        public static final String ARG_SECTION_NUMBER = "section_number";
        /**
         * The Bundle key for the page number. getItem writes the number under this key and
         * onCreateView reads it back, so both must keep using this same constant.
         */
        public static final String pos1 = "";


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Every page inflates the full about layout. Each case then makes only its own section
            // visible, so the layout's other sections should start out hidden.
            View rootView = inflater.inflate(R.layout.fragment_about, container, false);
            // Returns the Bundle that getItem attached with setArguments before the fragment was
            // added.
            Bundle bundle = getArguments();
            // Page number, 1 to 3 for pages from getItem. Bundle.getInt gives 0 when the key is
            // absent, and 0 matches no case.
            int in = bundle.getInt(pos1);
            // All view lookups and text setting sit inside the try, so a layout that lacks an id
            // or has the wrong view type ends in a toast rather than a crash.
            try {
                switch (in) {
                    case 1:
                        // Page 1, the company page at adapter position 0: the company section is
                        // shown and its text and contact views are filled.
                        LinearLayout AboutCompanyLayout = (LinearLayout) rootView.findViewById(R.id.AboutCompanyLayout);
                        AboutCompanyLayout.setVisibility(View.VISIBLE);
                        // The lookups must come before the AboutCompany and Contact calls, because
                        // those static methods write to whatever views these static fields hold at
                        // that moment.
                        aboutCompany = (TextView) rootView.findViewById(R.id.aboutpos2Txt);
                        aboutCompanyLocation = (TextView) rootView.findViewById(R.id.locationTxt);
                        aboutCompanyPhone = (TextView) rootView.findViewById(R.id.PhoneTxt);
                        // The three logo views are stored for later use. Nothing in this branch
                        // sets their content or click handling.
                        skype = (ImageView) rootView.findViewById(R.id.skypelogo);
                        twitter = (ImageView) rootView.findViewById(R.id.twitterlogo);
                        fb = (ImageView) rootView.findViewById(R.id.fblogo);
                        // AboutCompany fills only aboutCompany. Contact fills the location and
                        // phone views, so swapping the order of the two calls makes no difference.
                        AboutCompany();
                        Contact();
                        break;
                    case 2:
                        // Page 2, the application page at adapter position 1: only the AboutPOS
                        // section is revealed.
                        LinearLayout AboutPOS = (LinearLayout) rootView.findViewById(R.id.AboutPOS);
                        AboutPOS.setVisibility(View.VISIBLE);
                        // Must be assigned before AboutPos runs. That method writes through this
                        // static field, and without this line it would reach null or a view left
                        // over from an older page.
                        aboutSoftware = (TextView) rootView.findViewById(R.id.aboutpos1Txt);
                        AboutPos();


                        break;

                    case 3:

                        // Page 3, the terms page at adapter position 2: this case sets its text
                        // directly instead of through a static setter.
                        LinearLayout AboutRestaurant = (LinearLayout) rootView.findViewById(R.id.AboutRestaurant);
                        AboutRestaurant.setVisibility(View.VISIBLE);
                        // Stored in the static field like the other pages' views, although only
                        // the next line uses it.
                        AboutRestaurantTxt = (TextView) rootView.findViewById(R.id.aboutRestaurantTxt);
                        // TermsConditions() is plain text, set as it is so that its newlines
                        // keep the headings and clauses apart.
                        AboutRestaurantTxt.setText(TermsConditions());
                        break;
                }
            } catch (Exception ex) {
                // Shows any exception from this page's setup as a long toast with the exception
                // text. Text already set before the failure stays in place, and the page still
                // returns its root view.
                Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_LONG).show();
            }
            // The returned view holds only the section for this page number. A number outside 1 to
            // 3 gives the layout with none of the switch's sections revealed.
            return rootView;
        }
    }

    /**
     * Shared by all page fragments and by the static setters. Each field holds the view found by
     * the most recently built page for that section, which is why each case assigns its fields
     * before calling a setter.
     */
    static TextView AboutRestaurantTxt, aboutSoftware, aboutCompany, aboutCompanyPhone, aboutCompanyLocation;
    static ListView AboutLocationList;
    /**
     * Set by the company page case and kept for as long as the class is loaded, like the other
     * static view fields.
     */
    static ImageView skype, twitter, fb;

    /**
     * Writes the application description into aboutSoftware, so aboutSoftware must point at a live
     * view before this is called.
     */
    public static void AboutPos() {
        // Html.fromHtml turns the markup into styled text: each <br></br> pair gives a line break
        // and <b> gives bold headings. A doubled pair leaves a blank line between paragraphs.
        aboutSoftware.setText(Html.fromHtml("Northwind Systems Point of Sale is a system that replaces a retailer's cash register, tracks its inventory,sales, and customer information, and provides reports for managing its business and serving its customers. <br></br>" +
                "<br></br><b>Boost your bottom line. Guaranteed.</b><br></br>" +
                "View your business at a glance. Inventory, sales and customer data is at your fingertips. Work more efficiently. Adjust prices,discounts and transfer data to Point of Sales with a click. Make your customers happier. Track key information to stay in touch and provide better service. <br></br>" +
                "<br></br> <b>Track Inventory with Less Effort and More Profit</b><br></br> Point of Sale Pro automatically adjusts your inventory every time you make a sale, order, or return - which helps you keep the mostpopular items on-hand without overstocking or selling out.<br></br><br></br>" +
                "<b>Make Your Customer Happier </b><br></br>Track customer contact info and purchase histories automatically. It's easy to stay in touch and use customer loyalty tools to keepthem coming back for more.<br></br><br></br>" +
                "<b>Work More Efficiently</b><br></br>Point of Sale makes the things you do everyday, from ringing sales to bookkeeping, fast and easy. <br></br><br></br>" +
                "<b>Advanced Tools in Pro and Multi-Store</b><br></br>Point of Sale Pro and Multi-Store contain additional tools not found in Basic to help you manage more aspects of your store andtailor everything to your specific needs. <br></br>" +
                "<br></br><b>Save Time and Money Accepting Credit Cards</b><br></br>With integrated merchant service from Northwind Systems, there's no double-entry between your terminal and software and you don't needto buy or lease a separate terminal to take credit and debit cards.<br></br><br></br>" +
                "<b>Get the Hardware You Need for a Complete System</b><br></br>With Point of Sale, you can choose from a complete solution with hardware and PC or build your own custom solution with hardwarethat is guaranteed to work seamlessly with your software.<br></br><br></br>"));
    }

    /**
     * Writes the company description into aboutCompany. The company page must assign that field
     * first, or the call throws.
     */
    public static void AboutCompany() {
        // The doubled <br></br> pairs separate the paragraphs once Html.fromHtml renders the
        // markup.
        aboutCompany.setText(Html.fromHtml("Northwind Systems is an IT company, established in the year 2010. The aim of our company is to provide quality services to our customers and present them with the satisfaction they want in their work.<br></br>" +
                "<br></br>We provide services to our customers in the fields of Web Development, Graphic Designing, Search Engine Optimization, Social Marketing, Domain names, Web Hosting as well as Software Designing." +
                "<br></br><br></br>Due to the rapid evolution in the field of information technology, the competition has expanded and it has become crucial for all organizations, especially business firms, to increase efficiency as well as incorporate all possible information and web solutions to develop their business." +
                "<br></br><br></br>In order to help such organizations in achieving the goals, we have put together strong management with a consortium of highly qualified, experienced and skilled professionals. We here at Northwind Systems, take care of all information technology related issues. We make sure that you get the services and satisfaction you want at reasonable rates.<br></br><br></br>"));
    }

    /**
     * Fills two views at once, the location block and the phone block, and each gets a bold
     * heading. Both fields must already be assigned by the company page.
     */
    public static void Contact() {
        // Line breaks come from the <br></br> markup, so the address lines stay split after
        // rendering.
        aboutCompanyLocation.setText(Html.fromHtml("<b> LOCATION </b><br></br>Address: <br></br>12 Example Street, Suite 4,<br></br>Sample Avenue,<br></br>Sample City, Exampleland.<br></br><br></br>"));
        aboutCompanyPhone.setText(Html.fromHtml("<b> CONTACTS </b><br></br>Phone : +1 555 0100 <br></br>Cell : +1 555 0101<br></br>"));
    }

    /**
     * Returns the text as a raw String with <br> markup, not as styled text. To show it as
     * separate lines it must go through Html.fromHtml, because setText on the raw string displays
     * the tags as they are.
     */
    public static String AboutUs() {
        // The first two paragraphs are the same text, and the repeated <br> tags add blank lines
        // between the later ones.
        return "Sample Restaurant serves beef burgers made with from our proprietary blend of Prime A+ grade beef cuts and golden fried chicken. Everything about our burgers is truly extraordinary and we take our burgers very seriously, from our freshly on-premises baked potato bun, our blend of proprietary sauces, choice of fresh veggies to our savory burger patty.<br>" +
                "<br>Sample Restaurant serves beef burgers made with from our proprietary blend of Prime A+ grade beef cuts and golden fried chicken. Everything about our burgers is truly extraordinary and we take our burgers very seriously, from our freshly on-premises baked potato bun, our blend of proprietary sauces, choice of fresh veggies to our savory burger patty." +
                "<br><br> <br>Our fried chicken is pressure fried to ensure a crisp and golden crust on the outside and juicy flavorful chicken on the inside, without all the fattening frying oil." +
                "<br><br>" +
                "<br>Our proprietary sauces compliment our burgers without over-powering the taste of the quality meat, and are designed to enhance the actual flavor instead of smothering it." +
                "<br><br>" +
                "<br>We use imported frozen fries, de-starched and fried in pure vegetable oil.<br>";
    }

    /**
     * Returns the terms as plain text with newline-separated lines. Page 3 shows it as it is.
     */
    public static String TermsConditions() {
        // The text uses plain newlines and typographic quotes with no markup. A stray angle
        // bracket or tag here would show as it is, because page 3 does not parse HTML.
        return "Google AdSense Online Terms of Service\n" +
                "1.    Welcome to AdSense!\n" +
                "Thanks for your interest in our search and advertising services (the “Services”)!  \n" +
                "By using our Services, you agree to these terms (the “AdSense Terms”), the AdSense Program Policies and the Google Branding Guidelines  (collectively, the “Agreement”). If ever in conflict, to the extent of such conflict, the AdSense Terms will take precedence over any other terms of the Agreement.  Please read the Agreement carefully.\n" +
                "As used in the Agreement, “you” or “publisher” means the individual or entity using the Services (and/or any individual, entity or successor entity, agency or network acting on your behalf), “we,” “us” or “Google” means Google Inc., and the “parties” means you and Google.  \n" +
                "2.    Access to the Services; AdSense Accounts\n" +
                "Your use of the Services is subject to your creation and our approval of an AdSense account (an “Account”).  We have the right to refuse or limit your access to the Services. By submitting an application to use the Services, if you are an individual, you represent that you are at least 18 years of age.  You may only have one Account.  \n" +
                "By enrolling in AdSense, you permit Google to serve, as applicable, (i) advertisements and other content (“Ads”), (ii) Google search boxes and search results, and (iii) related search queries and other links to your websites, mobile applications, media players, mobile content, and/or other properties approved by Google (each individually a “Property”).  In addition, you grant Google the right to access, index and cache the Properties, or any portion thereof, including by automated means. Google may refuse to provide the Services to any Property.\n" +
                "Any Property that is a software application and accesses our Services (a) may require preapproval by Google in writing, and (b) must comply with Google’s Software Principles.\n" +
                "3.    Using our Services\n" +
                "You may use our Services only as permitted by this Agreement and any applicable laws.  Don’t misuse our Services. For example, don’t interfere with our Services or try to access them using a method other than the interface and the instructions that we provide.\n" +
                "You may discontinue your use of any Service at any time by removing the relevant code from your Properties.  \n" +
                "4.    Changes to our Services; Changes to the Agreement\n" +
                "We are constantly changing and improving our Services. We may add or remove functionalities or features of the Services at any time, and we may suspend or stop a Service altogether.\n" +
                "We may modify the Agreement at any time. We’ll post any modifications to the AdSense Terms on this page and any modifications to the AdSense Program Policies or the Google Branding Guidelines on their respective pages.  Changes will not apply retroactively and generally will become effective 14 days after they are posted. However, changes addressing new functions for a Service or changes made for legal reasons will be effective immediately. If you don’t agree to any modified terms in the Agreement, you’ll have to stop using the affected Services.\n" +
                "5.    Payments\n" +
                "Subject to this Section 5 and Section 10 of these AdSense Terms, you will receive a payment related to the number of valid clicks on Ads displayed on your Properties, the number of valid impressions of Ads displayed on your Properties, or other valid events performed in connection with the display of Ads on your Properties, in each case as determined by Google.  \n" +
                "Except in the event of termination, we will pay you by the end of the calendar month following any calendar month in which the earned balance in your Account equals or exceeds the applicable payment threshold.  If you implement search Services, our payments may be offset by any applicable fees for such Services.\n" +
                "Unless expressly authorized in writing by Google, you may not enter into any type of arrangement with a third party where that third party receives payments made to you under the Agreement or other financial benefit in relation to the Services.\n" +
                "Payments will be calculated solely based on our accounting. Payments to you may be withheld to reflect or adjusted to exclude any amounts refunded or credited to advertisers and any amounts arising from invalid activity, as determined by Google in its sole discretion.  Invalid activity is determined by Google in all cases and includes, but is not limited to, (i) spam, invalid queries, invalid impressions or invalid clicks on Ads generated by any person, bot, automated program or similar device, including through any clicks or impressions originating from your IP addresses or computers under your control; (ii) clicks solicited or impressions generated by payment of money, false representation, or requests for end users to click on Ads or take other actions; (iii) Ads served to end users whose browsers have JavaScript disabled; and (iv) clicks or impressions co-mingled with a significant amount of the activity described in (i, ii, and iii) above.  \n" +
                "In addition to our other rights and remedies, we may (a) withhold and offset any payments owed to you under the Agreement against any fees you owe us under the Agreement or any other agreement, or (b) require you to refund us within 30 days of any invoice, any amounts we may have overpaid to you in prior periods.  If you dispute any payment made or withheld relating to the Services, you must notify Google in writing within 30 days of any such payment.  If you do not, any claim relating to the disputed payment is waived.  If an advertiser whose Ads are displayed on any Property defaults on payment to Google, we may withhold payment or charge back your account.\n" +
                "To ensure proper payment, you are responsible for providing and maintaining accurate contact and payment information in your Account.  You are responsible for any charges assessed by your bank or payment provider.\n" +
                "6. Taxes\n" +
                "As between you and Google, Google is responsible for all taxes (if any) associated with the transactions between Google and advertisers in connection with Ads displayed on the Properties.  You are responsible for all taxes (if any) associated with the Services, other than taxes based on Google’s net income.  All payments to you from Google in relation to the Services will be treated as inclusive of tax (if applicable) and will not be adjusted.  \n" +
                "7.    Intellectual Property; Brand Features\n" +
                "Other than as set out expressly in the Agreement, neither party will acquire any right, title or interest in any intellectual property rights belonging to the other party or to the other party’s licensors.\n" +
                "If Google provides you with software in connection with the Services, we grant you a  non-exclusive, non-sublicensable license for use of such software.  This license is for the sole purpose of enabling you to use and enjoy the benefit of the Services as provided by Google, in the manner permitted by the Agreement.  Other than distributing content via the AdMob SDK, you may not copy, modify, distribute, sell, or lease any part of our Services or included software, nor may you reverse engineer or attempt to extract the source code of that software, unless laws prohibit those restrictions or you have our written permission.  You will not remove, obscure, or alter Google's copyright notice, Brand Features, or other proprietary rights notices affixed to or contained within any Google services, software, or documentation.\n" +
                "We grant you a non-exclusive, non-sublicensable license to use Google’s trade names, trademarks, service marks, logos, domain names, and other distinctive brand features (“Brand Features”) solely in connection with your use of the Services and in accordance with the Agreement and the Google Branding Guidelines.  We may revoke this license at any time.  Any goodwill arising from your use of Google’s Brand Features will belong to Google.\n" +
                "We may include your name and Brand Features in our presentations, marketing materials, customer lists and financial reports.\n" +
                "8.    Privacy\n" +
                "Our privacy policy explains how we treat your personal data and protect your privacy when you use our Services. By using our Services, you agree that Google can use such data in accordance with our privacy policy.\n" +
                "You will ensure that at all times you use the Services, the Properties have a clearly labeled and easily accessible privacy policy that provides end users with clear and comprehensive information about cookies, device-specific information, location information and other information stored on, accessed on, or collected from end users’ devices in connection with the Services, including, as applicable, information about end users’ options for cookie management.  You will use commercially reasonable efforts to ensure that an end user gives consent to the storing and accessing of cookies, device-specific information, location information or other information on the end user's device in connection with the Services where such consent is required by law.\n" +
                "9.    Confidentiality\n" +
                "You agree not to disclose Google Confidential Information without our prior written consent. \"Google Confidential Information\" includes: (a) all Google software, technology and documentation relating to the Services; (b) click-through rates or other statistics relating to Property performance as pertaining to the Services; (c) the existence of, and information about, beta features in a Service; and (d) any other information made available by Google that is marked confidential or would normally be considered confidential under the circumstances in which it is presented.  Google Confidential Information does not include information that you already knew prior to your use of the Services, that becomes public through no fault of yours, that was independently developed by you, or that was lawfully given to you by a third party.  Notwithstanding this Section 9, you may accurately disclose the amount of Google’s gross payments resulting from your use of the Services.  \n" +
                "10. Termination\n" +
                "You may terminate the Agreement at any time by completing the account cancellation process.  The Agreement will be considered terminated within 10 business days of Google's receipt of your notice.   If you terminate the Agreement and your earned balance equals or exceeds the applicable threshold, we will pay you your earned balance within approximately 90 days after the end of the calendar month in which the Agreement is terminated.  Any earned balance below the applicable threshold will remain unpaid.\n" +
                "Google may at any time terminate the Agreement, or suspend or terminate the participation of any Property in the Services for any reason.  If we terminate the Agreement due to your breach or due to invalid activity, we may withhold unpaid amounts or charge back your account. If you breach the Agreement or Google suspends or terminates your Account, you (i) will not be allowed to create a new Account, and (ii) may not be permitted to monetize content on other Google products.\n" +
                "11.  Indemnity\n" +
                " \n" +
                "You agree to indemnify and defend Google, its affiliates, agents, and advertisers from and against any and all third-party claims and liabilities arising out of or related to the Properties, including any content served on the Properties that is not provided by Google, your use of the Services, or your breach of any term of the Agreement.  Google’s advertisers are third-party beneficiaries of this indemnity.\n" +
                " \n" +
                "12. Representations; Warranties; Disclaimers\n" +
                "You represent and warrant that (i) you have full power and authority to enter into the Agreement; (ii) you are the owner of, or are legally authorized to act on behalf of the owner of, each Property; (iii) you are the technical and editorial decision maker in relation to each Property on which the Services are implemented and that you have control over the way in which the Services are implemented on each Property; (iv) Google has never previously terminated or otherwise disabled an AdSense account created by you due to your breach of the Agreement or due to invalid activity; (v) entering into or performing under the Agreement will not violate any agreement you have with a third party or any third-party rights; and (vi) all of the information provided by you to Google is correct and current.\n" +
                "OTHER THAN AS EXPRESSLY SET OUT IN THE AGREEMENT, WE DO NOT MAKE ANY PROMISES ABOUT THE SERVICES.  FOR EXAMPLE, WE DON’T MAKE ANY COMMITMENTS ABOUT THE CONTENT WITHIN THE SERVICES, THE SPECIFIC FUNCTION OF THE SERVICES, OR THEIR PROFITABILITY, RELIABILITY, AVAILABILITY, OR ABILITY TO MEET YOUR NEEDS. WE PROVIDE EACH SERVICE “AS IS”.\n" +
                "TO THE EXTENT PERMITTED BY LAW, WE EXCLUDE ALL WARRANTIES, EXPRESS, STATUTORY OR IMPLIED.  WE EXPRESSLY DISCLAIM THE WARRANTIES OR CONDITIONS OF NONINFRINGEMENT, MERCHANTABILITY, AND FITNESS FOR A PARTICULAR PURPOSE.\n" +
                "13. Limitation of Liability\n" +
                "TO THE EXTENT PERMITTED BY LAW, EXCEPT FOR ANY INDEMNIFICATION OBLIGATIONS HEREUNDER OR YOUR BREACH OF ANY INTELLECTUAL PROPERTY RIGHTS, CONFIDENTIALITY OBLIGATIONS AND/OR PROPRIETARY INTERESTS RELATING TO THE AGREEMENT, (i) IN NO EVENT SHALL EITHER PARTY BE LIABLE UNDER THE AGREEMENT FOR ANY CONSEQUENTIAL, SPECIAL, INDIRECT, EXEMPLARY, OR PUNITIVE DAMAGES WHETHER IN CONTRACT, TORT OR ANY OTHER THEORY, EVEN IF SUCH PARTY HAS BEEN ADVISED OF THE POSSIBILITY OF SUCH DAMAGES AND NOTWITHSTANDING ANY FAILURE OF ESSENTIAL PURPOSE OF ANY LIMITED REMEDY, AND (ii) EACH PARTY’S AGGREGATE LIABILITY UNDER THE AGREEMENT IS LIMITED TO THE NET AMOUNT RECEIVED AND RETAINED BY THAT PARTICULAR PARTY IN CONNECTION WITH THIS AGREEMENT DURING THE THREE MONTH PERIOD IMMEDIATELY PRECEDING THE DATE OF THE CLAIM.  Each party acknowledges that the other party has entered into the Agreement relying on the limitations of liability stated herein and that those limitations are an essential basis of the bargain between the parties.\n" +
                "14. Miscellaneous\n" +
                "Entire Agreement; Amendments.  The Agreement is our entire agreement relating to your use of the Services and supersedes any prior or contemporaneous agreements on that subject.  This Agreement may be amended (i) in a writing signed by both parties that expressly states that it is amending the Agreement, or (ii) as set forth in Section 4, if you keep using the Services after Google modifies the Agreement.  \n" +
                "Assignment.  You may not assign or transfer any of your rights under the Agreement.\n" +
                "Independent Contractors.  The parties are independent contractors and the Agreement does not create an agency, partnership, or joint venture.\n" +
                "No Third-Party Beneficiaries. Other than as set forth in Section 11, this Agreement does not create any third-party beneficiary rights.\n" +
                "No Waiver.  Other than as set forth in Section 5, the failure of either party to enforce any provision of the Agreement will not constitute a waiver.\n" +
                "Severability.  If it turns out that a particular term of the Agreement is not enforceable, the balance of the Agreement will remain in full force and effect.\n" +
                "Survival.  Sections 7, 9, 10, 11, 13, and 14 of these AdSense Terms will survive termination.\n" +
                "Governing Law; Venue.  All claims arising out of or relating to this Agreement or the Services will be governed by California law, excluding California’s conflict of laws rules, and will be litigated exclusively in the federal or state courts of Santa Clara County, California, USA, and you and Google consent to personal jurisdiction in those courts.\n" +
                "Force Majeure.  Neither party will be liable for inadequate performance to the extent caused by a condition (for example, natural disaster, act of war or terrorism, riot, labor condition, governmental action, and Internet disturbance) that was beyond the party’s reasonable control.\n" +
                "Communications.  In connection with your use of the Services, we may contact you regarding service announcements, administrative messages, and other information. You may opt out of some of those communications in your Account settings.  For information about how to contact Google, please visit our contact page.\n" +
                "*              *              *\n";
    }


    /**
     * Declared as an inner class, so each adapter holds a reference to its Help instance. It
     * serves a fixed set of three pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * The manager passed in is the one that keeps the page fragments. Help passes its child
         * fragment manager.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when its manager holds no fragment for the position
         * yet. Pages already created are attached again, not built anew, so this method runs at
         * most once per page while those fragments live.
         */
        @Override
        public Fragment getItem(int position) {
            // Always builds the same fragment class. The page differs only by the number placed in
            // its arguments.
            Fragment fragment = new DummySectionFragment();
            Bundle args = new Bundle();
            // Turns the adapter's 0-based position into the page number 1 to 3 that the switch in
            // onCreateView expects. For example, position 2 becomes 3 and selects the terms page.
            args.putInt(DummySectionFragment.ARG_SECTION_NUMBER, position + 1);
            // The value stored under pos1 is the one the page fragment reads. Changing the offset
            // here shifts every page to the wrong section.
            args.putInt(DummySectionFragment.pos1, position + 1);
            // Keeps the most recently requested position in the static pos. Because getItem runs
            // only for pages that have not been built yet, this is the last page created, which is
            // not always the page on screen.
            pos = position;

            // Arguments must be attached before the fragment is added to the manager. The page
            // reads them back with getArguments in onCreateView.
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The default locale sets the case-mapping rules used by toUpperCase, so the titles
            // follow the device language's rules for upper case.
            Locale l = Locale.getDefault();
            // Matches the page order in getItem: position 0 is the company page, 1 is the
            // application page, and 2 is the terms page.
            switch (position) {
                case 0:
                    return "About Company".toUpperCase(l);
                case 1:
                    return "About Application".toUpperCase(l);
                case 2:
                    return "Terms & Conditions".toUpperCase(l);
            }
            // Any position outside 0 to 2 has no title and gets null, which a pager title strip
            // shows as no text.
            return null;
        }


    }

    /**
     * Written by getItem with the 0-based position of the page it built last, and shared across
     * all Help instances because it is static.
     */
    static int pos;
}
