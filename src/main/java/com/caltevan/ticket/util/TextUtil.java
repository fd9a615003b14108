/*
 * Static helpers for the ticket app's forms and pickers: regex checks on typed input (names, ID
 * and card numbers, passwords, codes, phone numbers, emails, numbers), price and number
 * formatting, time format conversion, and building passenger maps for a request. The largest part
 * filters CityModel and TrainTarget lists by the typed text, groups the matches in a fixed order
 * and marks matched text with an HTML font tag. sort and sortTrain move entries whose short name
 * doesn't start with a letter to the end. Two span helpers return SpannableStringBuilders with
 * matched substrings colored. No state is shared between calls, and each Pattern is compiled anew
 * on every call.
 */
package com.caltevan.ticket.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.amap.api.services.core.PoiItem;
import com.caltevan.ticket.data.dao.TrainTarget;
import com.caltevan.ticket.data.entity.ticket.CityModel;
import com.caltevan.ticket.data.entity.ticket.StationModel;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerModel;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.data.enums.TicketPassengerType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has no fields, and every method is static, so callers never need an instance.
 */
public class TextUtil {

    /**
     * Builds one map per passenger, in list order, with the keys idCard, idType, name, ticketType
     * and isInsure; the same isInsure string goes into every map.
     */
    public static List<Map<String,Object>> getCheckedContactInfo(ArrayList<TicketPassengerModel> passengerModels, String isInsure, boolean mIsAdult){

        List<Map<String,Object>> sendInfo=new ArrayList<>();
        for (TicketPassengerModel model:passengerModels){
            Map<String,Object> contact=new HashMap<>();
            // Only the first rider card is sent; a passenger with a null or empty card list gets a
            // map with no idCard or idType keys at all.
            if (model.getRiderCards() != null && model.getRiderCards().size() > 0) {
                contact.put("idCard", model.getRiderCards().get(0).getCardNo());
                contact.put("idType", model.getRiderCards().get(0).getCardType().getTrainType());
            }
            contact.put("name",model.getUserName());
            // When mIsAdult is false, a CHILD rider is sent with the ADULT type value; in every
            // other case, including CHILD riders when mIsAdult is true, the passenger's own pay
            // type is used.
            if (!mIsAdult&&model.getRiderType() == TicketPassengerType.CHILD) {//小孩票
                contact.put("ticketType",TicketPassengerType.ADULT.getType());
            }else {
                contact.put("ticketType",model.getPayType());
            }
            contact.put("isInsure",isInsure);
            sendInfo.add(contact);
        }

        return sendInfo;

    }


    /**
     * Returns an empty string for a null item; otherwise the result is the item's title, since
     * address is still empty when it is checked.
     */
    public static String getAddress(PoiItem poiItem){

        String address="";

        if(poiItem == null){
            return address;
        }
        if (isEmptyString(address)) {
            address=poiItem.getTitle();
        }
        return address;

    }



    /**
     * Turns a price string into display text: empty, blank, the literal "null" or a value that
     * parses to zero all become "--". A string that doesn't parse as a float throws
     * NumberFormatException.
     */
    public static String getPrice(String price){

        if(isEmptyString(price)){
            price="--";
        }else if (Float.parseFloat(price)==0.0f){

            price = "--";

        }else if (price.contains(".")){
            // Truncates rather than rounds to one digit after the point: in "12.58" the point is
            // at index 2, so substring(0, 4) gives "12.5". Strings without a point, such as "35",
            // come back unchanged.
            price=price.substring(0, price.indexOf(".") + 2);
        }

        return price;

    }

    /**
     * Reads this app's own PackageInfo with no extra flags; if the package manager can't find the
     * package name, it prints the stack trace and returns null.
     */
    public static PackageInfo getPackageInfo(Context mContext) {

        PackageInfo info = null;
        try {
            PackageManager manager = mContext.getPackageManager();
            info = manager.getPackageInfo(mContext.getPackageName(),
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return info;

    }


    /**
     * Removes Chinese characters from the text.
     */
    public static CharSequence removeChinese(CharSequence ch) {

        // Matches one character in the U+4E00 to U+9FA5 range; each character is tested on its own
        // below.
        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
        String content = ch.toString();

        // Empty, blank or literal "null" input is returned as the same object. Otherwise a new
        // builder is made from plain text, so any spans on the input are lost.
        if (!isEmptyString(content)) {
            char[] cc = content.toCharArray();
            content = "";
            for (char c : cc) {
                String sc = new String(new char[]{c});
                if (!pattern.matcher(sc).matches()) {
                    content += c;
                }
            }
            return new SpannableStringBuilder(content);
        }
        return ch;
    }

    /**
     * Treats null, "", the literal text "null" and whitespace-only strings as empty; " a " is not
     * empty, because the whole string must be whitespace.
     */
    public static boolean isEmptyString(String str) {
        if (str == null || "".equals(str) || "null".equals(str)) {
            return true;
        } else {
            Pattern p = Pattern.compile("\\s+");
            Matcher m = p.matcher(str);
            if (m.matches()) return true;
        }
        return false;
    }

    /**
     * matches() needs the whole input to fit a one-character pattern, so "7" passes while "12" and
     * "" fail.
     */
    public static boolean isNumber(String number) {
        Pattern pattern = Pattern.compile("[0-9]");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    /**
     * Same single-character rule: "a" or "5" passes, "a5" fails.
     */
    public static boolean isEnglishOrNumber(String number) {
        Pattern pattern = Pattern.compile("[a-zA-Z0-9]");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    /**
     * Accepts 2 to 20 characters, each a CJK character in U+4E00 to U+9FA5, an ASCII letter or an
     * underscore; spaces and dots fail.
     */
    public static boolean isName(String name) {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5_a-zA-Z]{2,20}");
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

    /**
     * True only for a single CJK character, so screenCity and screenTrainCity send Chinese input
     * of two or more characters down their other branch.
     */
    public static boolean isChinese(String value) {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    /**
     * Unlike isChinese, find() succeeds if any one character anywhere in the string is in the
     * range.
     */
    public static boolean isContainChinese(String value) {
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher matcher = pattern.matcher(value);
        return matcher.find();
    }

    /**
     * True only for a one-letter string.
     */
    public static boolean isEnglish(String value){
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    /**
     * Wraps the char in a one-character string and applies the same single ASCII letter test; sort
     * and sortTrain use it on the first letter of a short name.
     */
    public static boolean isEnglish(char value){
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        Matcher matcher = pattern.matcher(String.valueOf(value));
        return matcher.matches();
    }


    /**
     * 1 to 30 ASCII letters or digits, nothing else.
     */
    public static boolean isCardNumber(String number) {
        Pattern pattern = Pattern.compile("[a-zA-Z0-9]{1,30}");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    /**
     * Exactly 18 characters: 17 letters or digits followed by a digit or x/X.
     */
    public static boolean isIdCardNumber(String number) {
        Pattern pattern = Pattern.compile("[a-zA-Z0-9]{17}[xX0-9]");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    /**
     * Length is checked first, so strings outside 6 to 16 characters fail without running the
     * regex; after that every character must be an ASCII letter, a digit or one of the symbols in
     * the class.
     */
    public static boolean isPassword(String password){
        int lnegth = password.length();
        if(lnegth<6||lnegth>16){
            return false;
        }
        Pattern pattern = Pattern.compile("^[0-9a-zA-Z~!@#¥%……&*()_+-='{}|\\<>,.?/\\[\\]]+$");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * Exactly six ASCII digits.
     */
    public static boolean isVerificationCode(String code) {
        Pattern pattern = Pattern.compile("[0-9]{6}");
        Matcher matcher = pattern.matcher(code);
        return matcher.matches();
    }

    /**
     * The star allows zero digits, so an empty string returns true.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * With matches(), the input must fit one alternative whole: an optional sign, then digits and
     * an optional fraction ("-3", "+12.", "4.25"), or a point followed by digits (".5"). A sign
     * before a leading point, as in "-.5", fails.
     */
    public static boolean isDouble(String str) {
        Pattern pattern = Pattern
                .compile("^[-\\+]?\\d+(\\.\\d*)?|\\.\\d+$");
        return pattern.matcher(str).matches();
    }


    /**
     * Length 11 is required before the regex runs; the pattern then needs a leading 1 followed
     * only by digits.
     */
    public static boolean isMobileNum(String mobiles) {
        if(mobiles.length() != 11)
            return false;
        Pattern p=Pattern.compile("^1[0-9]+${9}");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static boolean isEmail(String email) {
        Pattern pattern = Pattern.compile("[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Parses timeText with inFormat and prints it again with outFormat, both in the default
     * locale; for example, "08:30" with "HH:mm" and "H:mm" gives "8:30". Unparseable text throws
     * ParseException to the caller.
     */
    public static String changeTimeText(String timeText,String inFormat,String outFormat) throws ParseException {
        SimpleDateFormat mInformat = new SimpleDateFormat(inFormat, Locale.getDefault());
        Date time = mInformat.parse(timeText);
        SimpleDateFormat mOutFormat=new SimpleDateFormat(outFormat,Locale.getDefault());
        return mOutFormat.format(time);
    }


    //使用java正则表达式去掉多余的.与0
    public static String subZeroAndDot(double dot){
        // Trace: 3.0 becomes "3.0", dropping the trailing zeros gives "3.", and dropping the dot
        // gives "3"; 12.5 stays "12.5".
        String s=dot+"";
        if(s.indexOf(".") > 0){
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        // If two or more digits still follow the point, the value is rounded to two places with
        // String.format in the default locale: for 1.2345 the point is at index 1 of 6 characters,
        // 6 - 1 = 5 > 2, so the result is "1.23".
        if(s.indexOf(".") > 0&&s.length()-s.indexOf(".")>2)
            s=String.format("%.2f", dot);
        return s;
    }

    //筛选(全拼,首字母拼音,模糊全拼,模糊首字母拼音)
    public static List<CityModel> screenCity(String text, List<CityModel> publicList){
        // The prefix and equality tests below compare names with the all-lower and all-upper forms
        // of the text, so input case doesn't matter for names stored wholly in one case.
        String lowerText = text.toLowerCase();
        String upperText = text.toUpperCase();
        List<CityModel> result = new ArrayList<>();
        List<CityModel> cityPrefixList=new ArrayList<>();//匹配城市[全拼且开始相同]
        List<CityModel> stationPrefixList=new ArrayList<>();//匹配出发站[全拼且开始相同]
        List<CityModel> cityFuzzyList=new ArrayList<>();//匹配城市[模糊全拼]
        List<CityModel> stationFuzzyList=new ArrayList<>();//匹配出发站[模糊全拼]


        List<CityModel> destPrefixList=new ArrayList<>();//匹配目的地[全拼且开始相同]
        List<CityModel> destFuzzyList=new ArrayList<>();//匹配目的地[模糊全拼]

        // Because isChinese passes only a single CJK character, this branch handles one-character
        // input; longer Chinese input goes to the else branch, where the alias contains test still
        // finds it. Matches are collected into six group lists that are joined at the end.
        if (isChinese(text)) {
            for (CityModel item : publicList) {
                List<StationModel> stations = item.getStations();
                // itemCity is the copy that is listed and changed; stations was read from item
                // first, so it can still be iterated after itemCity's stations are set to null.
                CityModel itemCity = item.clone();
                if (item.getAlias().contains(text)) {
                    // String.replace wraps every occurrence of the text, so an alias holding the
                    // character twice gets two font tags.
                    String high = item.getAlias().replace(text, "<font color=\"#0d87e4\">" + text + "</font>");
                    itemCity.setHighLight(high);
                    // A prefix match files the city under destination or city prefixes by its
                    // type, but its station entries always go to the city prefix list, one clone
                    // per station with that station set.
                    if (item.getAlias().startsWith(text)) {
                        itemCity.setStations(null);
                        if (itemCity.getType() == PlaceType.DESTINATION) {
                            destPrefixList.add(itemCity);
                        } else {
                            cityPrefixList.add(itemCity);
                        }

                        if (stations != null && stations.size() > 0) {
                            for (StationModel station : stations) {
                                CityModel cityCopy = itemCity.clone();
                                cityCopy.setStation(station);
                                cityPrefixList.add(cityCopy);
                            }
                        }
                    } else {
                        itemCity.setStations(null);
                        if (itemCity.getType() == PlaceType.DESTINATION) {
                            destFuzzyList.add(itemCity);
                        } else {
                            cityFuzzyList.add(itemCity);
                        }
                        if (stations != null && stations.size() > 0) {
                            for (StationModel station : stations) {
                                CityModel cityCopy = itemCity.clone();
                                cityCopy.setStation(station);
                                cityFuzzyList.add(cityCopy);
                            }
                        }

                    }
                } else {
                    // When the city alias doesn't match, the stations are searched. The first
                    // matching station adds the city itself once (guarded by isAdd), to whichever
                    // list that first match falls into. Each matching station then follows as a
                    // city clone holding a highlighted station copy.
                    if (stations != null && stations.size() > 0) {
                        boolean isAdd = false;
                        for (StationModel station : stations) {
                            if (station.getAlias().contains(text)) {
                                StationModel stationCopy = station.clone();
                                String high = station.getAlias().replace(text, "<font color=\"#0d87e4\">" + text + "</font>");
                                stationCopy.setHighLight(high);

                                if (station.getAlias().startsWith(text)) {

                                    if (!isAdd) {
                                        isAdd = true;
                                        itemCity.setStations(null);

                                        stationPrefixList.add(itemCity);
                                    }
                                    CityModel cityCopy = itemCity.clone();
                                    cityCopy.setStation(stationCopy);
                                    stationPrefixList.add(cityCopy);
                                } else {
                                    if (!isAdd) {
                                        isAdd = true;
                                        itemCity.setStations(null);
                                        stationFuzzyList.add(itemCity);
                                    }
                                    CityModel cityCopy = itemCity.clone();
                                    cityCopy.setStation(stationCopy);
                                    stationFuzzyList.add(cityCopy);
                                }

                            }
                        }

                    }

                }

            }

            // Final order is city prefix, city fuzzy, station prefix, station fuzzy, destination
            // prefix, destination fuzzy; each group keeps the input order.
            result.addAll(cityPrefixList);
            result.addAll(cityFuzzyList);
            result.addAll(stationPrefixList);
            result.addAll(stationFuzzyList);
            result.addAll(destPrefixList);
            result.addAll(destFuzzyList);

        }else {
            for (CityModel item : publicList) {
                List<StationModel> stations = item.getStations();
                CityModel itemCity = item.clone();

                // A city matches if its alias contains the text, or its full or short name starts
                // with the lower- or upper-case text.
                if (item.getAlias().contains(text) ||
                        item.getFullName().startsWith(lowerText) || item.getFullName().startsWith(upperText) ||
                        item.getShortName().startsWith(lowerText) || item.getShortName().startsWith(upperText)) {
                    if (item.getAlias().contains(text)) {
                        String high = item.getAlias().replace(text, "<font color=\"#0d87e4\">" + text + "</font>");
                        itemCity.setHighLight(high);
                    } else {
                        // Prefix-only matches get no highlight; only a full or short name equal to
                        // the text highlights the whole alias. For example, a short name "ab" with
                        // input "AB" equals lowerText, so the alias is wrapped in one font tag.
                        if (item.getFullName().equals(lowerText) ||
                                item.getFullName().equals(upperText) ||
                                item.getShortName().equals(lowerText) ||
                                item.getShortName().equals(upperText)) {
                            String high = "<font color=\"#0d87e4\">" + item.getAlias() + "</font>";
                            itemCity.setHighLight(high);
                        }
                    }
                    itemCity.setStations(null);
                    // Non-destination matches go straight into result in input order, while
                    // destination cities wait in destFuzzyList until the end; the station clones
                    // below go into result directly, whatever the city's type.
                    if (itemCity.getType() == PlaceType.DESTINATION) {
                        destFuzzyList.add(itemCity);
                    } else {
                        result.add(itemCity);
                    }

                    if (stations != null && stations.size() > 0) {
                        for (StationModel station : stations) {

                            CityModel cityCopy = itemCity.clone();
                            cityCopy.setStation(station);
                            result.add(cityCopy);
                        }
                    }
                } else {

                    // Same test as for cities, applied to each station; the city header is added
                    // once, before its first matching station.
                    if (stations != null && stations.size() > 0) {
                        boolean isAdd = false;
                        for (StationModel station : stations) {
                            if (station.getAlias().contains(text) ||
                                    station.getFullName().startsWith(lowerText) ||
                                    station.getFullName().startsWith(upperText) ||
                                    station.getShortName().startsWith(lowerText) ||
                                    station.getShortName().startsWith(upperText)) {


                                if (!isAdd) {
                                    isAdd = true;
                                    itemCity.setStations(null);
                                    result.add(itemCity);
                                }
                                StationModel stationCopy = station.clone();
                                if (station.getAlias().contains(text)) {
                                    String high = station.getAlias().replace(text, "<font color=\"#0d87e4\">" + text + "</font>");
                                    stationCopy.setHighLight(high);
                                } else {
                                    if (station.getFullName().equals(lowerText) ||
                                            station.getFullName().equals(upperText) ||
                                            station.getShortName().equals(lowerText) ||
                                            station.getShortName().equals(upperText)) {
                                        String high = "<font color=\"#0d87e4\">" + station.getAlias() + "</font>";
                                        stationCopy.setHighLight(high);
                                    }
                                }
                                CityModel cityCopy = itemCity.clone();
                                cityCopy.setStation(stationCopy);
                                result.add(cityCopy);
                            }
                        }

                    }

                }

            }
            // Destination cities come last in this branch too.
            result.addAll(destFuzzyList);
        }

        return result;
    }

    //筛选
    public static List<CityModel> sort(List<CityModel> dataList){
        // Moves entries whose short name is empty or doesn't start with an ASCII letter to the
        // end, but only from the two ends of the list: first from the front up to the first letter
        // entry, then from the back. Such entries in the middle stay put. Example: short names
        // [#1, "", B, C, 9z] become [B, C, #1, "", 9z]. The list passed in is changed and ends up
        // holding only the middle part.
        List<CityModel> dictionary=new ArrayList<>();
        List<CityModel> other=new ArrayList<>();
        while (dataList.size()>0){
            if(TextUtil.isEmptyString(dataList.get(0).getShortName())||
                    !TextUtil.isEnglish(dataList.get(0).getShortName().toUpperCase().charAt(0)))
            {
                other.add(dataList.get(0));
                dataList.remove(0);
            }else break;

        }
        // Stops at index 1; index 0 needs no check, since the first loop left a letter entry there
        // or emptied the list.
        for (int index_d=dataList.size()-1;index_d>0;index_d--){
            if(TextUtil.isEmptyString(dataList.get(index_d).getShortName())||
                    !TextUtil.isEnglish(dataList.get(index_d).getShortName().toUpperCase().charAt(0)))
            {
                other.add(dataList.get(index_d));
                dataList.remove(index_d);
            }else break;

        }
        dictionary.addAll(dataList);
        dictionary.addAll(other);
        return dictionary;
    }

    /**
     * Same front-and-back trimming as sort, applied to TrainTarget short names; it also changes
     * the list passed in.
     */
    public static List<TrainTarget> sortTrain(List<TrainTarget> dataList){
        List<TrainTarget> dictionary=new ArrayList<>();
        List<TrainTarget> other=new ArrayList<>();
        while (dataList.size()>0){
            if(TextUtil.isEmptyString(dataList.get(0).getShortName())||
                    !TextUtil.isEnglish(dataList.get(0).getShortName().toUpperCase().charAt(0)))
            {
                other.add(dataList.get(0));
                dataList.remove(0);
            }else break;

        }
        for (int index_d=dataList.size()-1;index_d>0;index_d--){
            if(TextUtil.isEmptyString(dataList.get(index_d).getShortName())||
                    !TextUtil.isEnglish(dataList.get(index_d).getShortName().toUpperCase().charAt(0)))
            {
                other.add(dataList.get(index_d));
                dataList.remove(index_d);
            }else break;

        }
        dictionary.addAll(dataList);
        dictionary.addAll(other);
        return dictionary;
    }

    //筛选(全拼,首字母拼音,模糊全拼,模糊首字母拼音)
    public static List<TrainTarget> screenTrainCity(String str, List<TrainTarget> list){
        // Filters without reordering. A single CJK character is found with contains in the full
        // name, short name, station name or alias; any other text must be a case-sensitive prefix
        // of one of them. An empty string is a prefix of every field, so it returns every item.
        List<TrainTarget> result;
        if (isChinese(str)) {
            result = new ArrayList<>();
            for (TrainTarget item : list) {
                if (item.getFullName().contains(str) ||
                        item.getShortName().contains(str) ||
                        item.getStationName().contains(str) ||
                        item.getAlias().contains(str)) {
                    result.add(item);
                }
            }

        }else {
            result = new ArrayList<>();
            for (TrainTarget item : list) {
                if (item.getFullName().startsWith(str) ||
                        item.getShortName().startsWith(str) ||
                        item.getStationName().startsWith(str) ||
                        item.getAlias().startsWith(str)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    //判断输入类型，1，字母 2、汉字 -1、非字母，非汉字
    public static int inputType(String input) {
        // Whole-string tests, so mixed input such as "ab中" and the empty string both give -1.
        if (input.matches("[a-zA-Z]+")) {
            return 1;
        }
        if (input.matches("[\\u4e00-\\u9fa5]+")) {
            return 2;
        }
        return -1;
    }

    //获取字符串指定字符串的颜色
    public static SpannableStringBuilder getSpannableTextColor(String text,String matchText,int color) {
        		// Colors only the first occurrence of matchText. SPAN_EXCLUSIVE_INCLUSIVE lets
        		// text inserted right after the span take the color, while text inserted right
        		// before it doesn't.
        		SpannableStringBuilder sb = new SpannableStringBuilder(text);
        		if (text.contains(matchText)) {
        			int mBeginTypeTipIndex = text.indexOf(matchText);
        			int endTypeTipIndex = mBeginTypeTipIndex+ matchText.length();
                    sb.setSpan(new ForegroundColorSpan(color), mBeginTypeTipIndex,
                    		endTypeTipIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        			  
        		}
        		return sb;
      } 
      
    //获取字符串指定字符串数组的颜色
    public static SpannableStringBuilder getSpannableTextListColor(String text,String[] matchText,int color) {
		SpannableStringBuilder sb = new SpannableStringBuilder(text);
  		// Each entry colors only its own first occurrence; overlapping matches get separate spans
  		// on the same characters.
  		for (int i = 0; i < matchText.length; i++) {
  			  if (text.contains(matchText[i])) {
  				int mBeginTypeTipIndex = text.indexOf(matchText[i]);
  				int endTypeTipIndex = mBeginTypeTipIndex+ matchText[i].length();
  				sb.setSpan(new ForegroundColorSpan(color), mBeginTypeTipIndex,
  								endTypeTipIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
  			   }
        }
  		return sb;
      }

    /**
     * True only for these three exact codes; equals is called on code, so a null code throws
     * NullPointerException.
     */
    public static boolean isExpire(String code){
        return code.equals("1020006")||code.equals("10210002")||code.equals("1020005");
    }

}
