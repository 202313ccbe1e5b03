/*
 * Describes, for Gson, the JSON body of a contact-information reply: a status and message string
 * plus a data object holding one UQUContactInfo object and an orgList array. UQUContactInfo groups
 * four arrays of entries (social networks, locations, email, phone numbers), and each entry links
 * a cat and a type_cat object, each of which wraps a row_id/value pair under crud_phrase. The
 * types have getters only, so every value is set by Gson reflection when the JSON is parsed, and a
 * key absent from the JSON leaves its field null, 0 or false.
 */
package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top of the object graph; callers walk getData(), then getUqucontactinfo() or getOrglist(),
 * checking each for null because nothing here fills in defaults.
 */
public class ContactUsResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Row_id/value pair nested under the crud_phrase key of a Cat; {"row_id": 3} with no value
     * reads back as getRowId() 3 and getValue() null.
     */
    public static class CrudPhrase {
        @Expose
        @SerializedName("row_id")
        private int rowId;
        @Expose
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }
    }

    /**
     * Category object under a phone-number entry's cat key; its id is held apart from the entry's
     * own cat_id field, and nothing here checks that the two agree.
     */
    public static class Cat {
        @Expose
        @SerializedName("crud_phrase")
        private CrudPhrase crudPhrase;
        @Expose
        @SerializedName("id")
        private int id;

        public CrudPhrase getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Same two keys as CrudPhrase, held in its own type; TypeCat points to this one.
     */
    public static class CrudPhrasePhone {
        @Expose
        @SerializedName("row_id")
        private int rowId;
        @Expose
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }
    }

    /**
     * Again row_id and value, but this is the type of the crud_phrase object placed directly on a
     * PhoneNumbers entry, distinct from the phrase inside that entry's cat or type_cat.
     */
    public static class CrudPhrase_phone {
        @Expose
        @SerializedName("row_id")
        private int rowId;
        @Expose
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }
    }


    /**
     * Type category for a phone-number entry, read from the type_cat key; holds its id and a
     * CrudPhrasePhone under crud_phrase.
     */
    public static class TypeCat {
        @Expose
        @SerializedName("crud_phrase")
        private CrudPhrasePhone crudPhrase;
        @Expose
        @SerializedName("id")
        private int id;

        public CrudPhrasePhone getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * One element of the "Phone numbers" array; cat, type_cat and crud_phrase hold nested objects,
     * while cat_id and type_cat_id repeat ids as plain numbers, so an entry whose cat object is
     * omitted can still report getCatId().
     */
    public static class PhoneNumbers {
        @Expose
        @SerializedName("cat")
        private Cat cat;
        @Expose
        @SerializedName("cat_id")
        private int catId;
        @Expose
        @SerializedName("data")
        private String data;
        @Expose
        @SerializedName("type")
        private String type;
        /**
         * Taken as the JSON number given; if the key is absent it reads as 0, the same as an entry
         * that sent 0.
         */
        @Expose
        @SerializedName("ordering")
        private int ordering;
        @Expose
        @SerializedName("type_cat_id")
        private int typeCatId;

        @Expose
        @SerializedName("type_cat")
        private TypeCat typeCat;

        /**
         * Returns null when the reply omits type_cat, so getTypeCat().getCrudPhrase() needs a null
         * check first.
         */
        public TypeCat getTypeCat() {
            return typeCat;
        }

        @Expose
        @SerializedName("crud_phrase")
        private CrudPhrase_phone crud_phrase;

        public CrudPhrase_phone getCrud_phrase() {
            return crud_phrase;
        }

        public Cat getCat() {
            return cat;
        }

        public int getOrdering() {
            return ordering;
        }

        public String getType() {
            return type;
        }

        public String getData() {
            return data;
        }

        public int getCatId() {
            return catId;
        }

        public int getTypeCatId() {
            return typeCatId;
        }
    }

    /**
     * Phrase type for CatMail, with the same row_id/value pair as CrudPhrase.
     */
    public static class CrudPhraseMail2 {
        @Expose
        @SerializedName("row_id")
        private int rowId;
        @Expose
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }
    }


    /**
     * Category object under an email entry's cat key, holding its id and a CrudPhraseMail2.
     */
    public static class CatMail {
        @Expose
        @SerializedName("crud_phrase")
        private CrudPhraseMail2 crudPhrase;
        @Expose
        @SerializedName("id")
        private int id;

        public CrudPhraseMail2 getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Phrase type held by TypeCatMail.
     */
    public static class CrudPhraseMail {
        @Expose
        @SerializedName("row_id")
        private int rowId;
        @Expose
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }
    }

    /**
     * Type category for an email entry, read from type_cat.
     */
    public static class TypeCatMail {
        @Expose
        @SerializedName("crud_phrase")
        private CrudPhraseMail crudPhrase;
        @Expose
        @SerializedName("id")
        private int id;

        public CrudPhraseMail getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Type of the crud_phrase object sitting directly on an Email entry.
     */
    public static class CrudPhrase_Mail {
        @Expose
        @SerializedName("row_id")
        private int rowId;
        @Expose
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }
    }


    /**
     * One element of the "Email" array, with the same keys as PhoneNumbers but its own nested
     * types; data stays a raw string and nothing here checks its format.
     */
    public static class Email {
        @Expose
        @SerializedName("cat")
        private CatMail cat;
        @Expose
        @SerializedName("cat_id")
        private int catId;
        @Expose
        @SerializedName("data")
        private String data;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("ordering")
        private int ordering;
        @Expose
        @SerializedName("type_cat_id")
        private int typeCatId;
        @Expose
        @SerializedName("type_cat")
        private TypeCatMail typeCat;

        @Expose
        @SerializedName("crud_phrase")
        private CrudPhrase_Mail crud_phrase;

        public CrudPhrase_Mail getCrud_phrase() {
            return crud_phrase;
        }

        public TypeCatMail getTypeCat() {
            return typeCat;
        }

        public CatMail getCat() {
            return cat;
        }

        public int getOrdering() {
            return ordering;
        }

        public String getType() {
            return type;
        }

        public String getData() {
            return data;
        }

        public int getCatId() {
            return catId;
        }

        public int getTypeCatId() {
            return typeCatId;
        }
    }

    /**
     * Phrase type for CatSoc.
     */
    public static class CrudPhraseSoc2 {
        @Expose
        @SerializedName("row_id")
        private int rowId;
        @Expose
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }
    }

    /**
     * Category object under a social-network entry's cat key.
     */
    public static class CatSoc {
        @Expose
        @SerializedName("crud_phrase")
        private CrudPhraseSoc2 crudPhrase;
        @Expose
        @SerializedName("id")
        private int id;

        public CrudPhraseSoc2 getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Phrase type held by TypeCatSoc.
     */
    public static class CrudPhraseSoc {
        @Expose
        @SerializedName("row_id")
        private int rowId;
        @Expose
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }
    }

    /**
     * Type category for a social-network entry.
     */
    public static class TypeCatSoc {
        @Expose
        @SerializedName("crud_phrase")
        private CrudPhraseSoc crudPhrase;
        @Expose
        @SerializedName("id")
        private int id;

        public CrudPhraseSoc getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * One element of the "Social networks" array; unlike PhoneNumbers and Email it has no
     * crud_phrase field, so Gson ignores a crud_phrase key in such an entry.
     */
    public static class SocialNetworks {
        @Expose
        @SerializedName("cat")
        private CatSoc cat;
        @Expose
        @SerializedName("cat_id")
        private int catId;
        @Expose
        @SerializedName("data")
        private String data;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("ordering")
        private int ordering;
        @Expose
        @SerializedName("type_cat_id")
        private int typeCatId;

        @Expose
        @SerializedName("type_cat")
        private TypeCatSoc typeCat;

        public TypeCatSoc getTypeCat() {
            return typeCat;
        }

        public CatSoc getCat() {
            return cat;
        }

        public int getOrdering() {
            return ordering;
        }

        public String getType() {
            return type;
        }

        public String getData() {
            return data;
        }

        public int getCatId() {
            return catId;
        }

        public int getTypeCatId() {
            return typeCatId;
        }
    }

    /**
     * Phrase type for CatLoc.
     */
    public static class CrudPhraseLoc2 {
        @Expose
        @SerializedName("row_id")
        private int rowId;
        @Expose
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }
    }


    /**
     * Category object under a location entry's cat key.
     */
    public static class CatLoc {
        @Expose
        @SerializedName("crud_phrase")
        private CrudPhraseLoc2 crudPhrase;
        @Expose
        @SerializedName("id")
        private int id;

        public CrudPhraseLoc2 getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Phrase type held by TypeCatLoc.
     */
    public static class CrudPhraseLoc {
        @Expose
        @SerializedName("row_id")
        private int rowId;
        @Expose
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }
    }

    /**
     * Type category for a location entry.
     */
    public static class TypeCatLoc {
        @Expose
        @SerializedName("crud_phrase")
        private CrudPhraseLoc crudPhrase;
        @Expose
        @SerializedName("id")
        private int id;

        public CrudPhraseLoc getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * One element of the "Locations" array; like SocialNetworks it carries no crud_phrase field.
     */
    public static class Locations {
        @Expose
        @SerializedName("cat")
        private CatLoc cat;
        @Expose
        @SerializedName("cat_id")
        private int catId;
        @Expose
        @SerializedName("data")
        private String data;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("ordering")
        private int ordering;
        @Expose
        @SerializedName("type_cat_id")
        private int typeCatId;
        @Expose
        @SerializedName("type_cat")
        private TypeCatLoc typeCat;

        public TypeCatLoc getTypeCat() {
            return typeCat;
        }

        public CatLoc getCat() {
            return cat;
        }

        public int getOrdering() {
            return ordering;
        }

        public String getType() {
            return type;
        }

        public String getData() {
            return data;
        }

        public int getCatId() {
            return catId;
        }

        public int getTypeCatId() {
            return typeCatId;
        }
    }


    /**
     * The four keys contain spaces and capitals, and Gson matches them exactly: a reply keyed
     * "Phone Numbers" or "phone_numbers" leaves phonenumbers null.
     */
    public static class Uqucontactinfo {
        @Expose
        @SerializedName("Social networks")
        private List<SocialNetworks> socialnetworks;
        @Expose
        @SerializedName("Locations")
        private List<Locations> locations;
        @Expose
        @SerializedName("Email")
        private List<Email> email;
        @Expose
        @SerializedName("Phone numbers")
        private List<PhoneNumbers> phonenumbers;

        /**
         * Each list getter returns the list Gson built, or null when its key is missing; an empty
         * JSON array gives an empty list instead.
         */
        public List<Locations> getLocations() {
            return locations;
        }

        public List<SocialNetworks> getSocialnetworks() {
            return socialnetworks;
        }

        public List<Email> getEmail() {
            return email;
        }

        public List<PhoneNumbers> getPhonenumbers() {
            return phonenumbers;
        }
    }

    /**
     * Phrase type for an OrgList entry.
     */
    public static class CrudPhraseOrg {
        @Expose
        @SerializedName("row_id")
        private int rowId;
        @Expose
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }
    }


    /**
     * One element of orgList; email_id is read as a string, unlike the numeric id field.
     */
    public static class OrgList {
        @Expose
        @SerializedName("crud_phrase")
        private CrudPhraseOrg crudPhrase;
        @Expose
        @SerializedName("email_id")
        private String emailId;
        @Expose
        @SerializedName("id")
        private int id;

        public CrudPhraseOrg getCrudPhrase() {
            return crudPhrase;
        }

        public String getEmailId() {
            return emailId;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Payload behind the top-level data key, with contact details in one object and organisations
     * in a separate list.
     */
    public static class Data {
        @Expose
        @SerializedName("UQUContactInfo")
        private Uqucontactinfo uqucontactinfo;
        @Expose
        @SerializedName("orgList")
        private List<OrgList> orglist;

        public List<OrgList> getOrglist() {
            return orglist;
        }

        public Uqucontactinfo getUqucontactinfo() {
            return uqucontactinfo;
        }
    }

}
