package uqu.edu.sa.APIHandler.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for contact details. data holds orgDtl plus contactsInfo. All fields are private and
 * read-only, and Gson populates them through reflection.
 */
public class ContactDetailsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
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
     * Organisation details. crudPhrase holds a row_id and value pair. The field is named
     * crud_phrase in JSON, so the annotation must keep that spelling.
     */
    public static class Orgdtl {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("email_id")
        @Expose
        private String emailId;
        @SerializedName("crud_phrase")
        @Expose
        private CrudPhrase crudPhrase;

        public CrudPhrase getCrudPhrase() {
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
     * These keys contain spaces and capitals, such as "Social networks" and "Phone numbers". They
     * must stay exactly as written, or the lists will deserialize as null.
     */
    public static class Contactsinfo {
        @SerializedName("Locations")
        @Expose
        private List<Locations> locations;
        @SerializedName("Social networks")
        @Expose
        private List<SocialNetworks> socialnetworks;
        @SerializedName("Email")
        @Expose
        private List<Email> email;
        @SerializedName("Phone numbers")
        @Expose
        private List<PhoneNumbers> phonenumbers;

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
     * A phone entry. cat and type_cat each use their own phrase class (Cat with CrudPhrase3,
     * TypeCat with CrudPhrasePhone), even though the shapes are identical.
     */
    public static class PhoneNumbers {
        @SerializedName("type")
        @Expose
        private String type;
        /**
         * The ordering arrives as given and is not sorted here. Callers that need display order
         * must sort by this value themselves.
         */
        @SerializedName("ordering")
        @Expose
        private int ordering;
        @SerializedName("cat_id")
        @Expose
        private int catId;
        @SerializedName("type_cat_id")
        @Expose
        private int typeCatId;
        @SerializedName("cat")
        @Expose
        private Cat cat;
        @SerializedName("type_cat")
        @Expose
        private TypeCat typeCat;
        @SerializedName("data")
        @Expose
        private String data;
        /**
         * Only phone and email entries map a crud_phrase of their own. Locations and social
         * networks do not read this key.
         */
        @SerializedName("crud_phrase")
        @Expose
        private CrudPhrase_Phone crud_phrase;

        public CrudPhrase_Phone getCrud_phrase() {
            return crud_phrase;
        }

        public TypeCat getTypeCat() {
            return typeCat;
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
     * A location entry, with the same shape as a phone entry minus crud_phrase. Its cat and
     * type_cat go to the Loc-suffixed classes.
     */
    public static class Locations {
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("ordering")
        @Expose
        private int ordering;
        @SerializedName("cat_id")
        @Expose
        private int catId;
        @SerializedName("type_cat_id")
        @Expose
        private int typeCatId;
        @SerializedName("cat")
        @Expose
        private CatLoc cat;
        @SerializedName("data")
        @Expose
        private String data;
        @SerializedName("type_cat")
        @Expose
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

    public static class CatLoc {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("crud_phrase")
        @Expose
        private CrudPhraseLoc2 crudPhrase;

        public CrudPhraseLoc2 getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }

    }

    /**
     * Used for CatLoc. It mirrors CrudPhraseLoc field for field, but the two are not
     * interchangeable types.
     */
    public static class CrudPhraseLoc2 {

        @SerializedName("row_id")
        @Expose
        private int rowId;
        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }

    }

    public static class TypeCatLoc {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("crud_phrase")
        @Expose
        private CrudPhraseLoc crudPhrase;

        public CrudPhraseLoc getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }

    }

    public static class CrudPhraseLoc {
        @SerializedName("row_id")
        @Expose
        private int rowId;
        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }
    }

    /**
     * A social network entry. Its cat uses CrudPhraseSoc2 and its type_cat uses CrudPhraseSoc.
     */
    public static class SocialNetworks {
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("ordering")
        @Expose
        private int ordering;
        @SerializedName("cat_id")
        @Expose
        private int catId;
        @SerializedName("type_cat_id")
        @Expose
        private int typeCatId;
        @SerializedName("cat")
        @Expose
        private CatSoc cat;
        @SerializedName("data")
        @Expose
        private String data;
        @SerializedName("type_cat")
        @Expose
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

    public static class CrudPhraseSoc {
        @SerializedName("row_id")
        @Expose
        private int rowId;
        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }
    }

    public static class TypeCatSoc {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("crud_phrase")
        @Expose
        private CrudPhraseSoc crudPhrase;

        public CrudPhraseSoc getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }

    }

    public static class CatSoc {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("crud_phrase")
        @Expose
        private CrudPhraseSoc2 crudPhrase;

        public CrudPhraseSoc2 getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }
    }

    public static class CrudPhraseSoc2 {
        @SerializedName("row_id")
        @Expose
        private int rowId;
        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }

    }

    /**
     * An email entry. cat goes to CatMail with CrudPhraseMail2, type_cat goes to TypeCatMail with
     * CrudPhraseMail, and crud_phrase goes to CrudPhrase_Mail.
     */
    public static class Email {

        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("ordering")
        @Expose
        private int ordering;
        @SerializedName("cat_id")
        @Expose
        private int catId;
        @SerializedName("type_cat_id")
        @Expose
        private int typeCatId;
        @SerializedName("cat")
        @Expose
        private CatMail cat;
        @SerializedName("type_cat")
        @Expose
        private TypeCatMail typeCat;
        @SerializedName("data")
        @Expose
        private String data;
        @SerializedName("crud_phrase")
        @Expose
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

    public static class CrudPhrase_Mail {
        @SerializedName("row_id")
        @Expose
        private int rowId;
        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }

    }

    public static class CatMail {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("crud_phrase")
        @Expose
        private CrudPhraseMail2 crudPhrase;

        public CrudPhraseMail2 getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }

    }

    public static class TypeCatMail {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("crud_phrase")
        @Expose
        private CrudPhraseMail crudPhrase;

        public CrudPhraseMail getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }

    }

    public static class CrudPhraseMail {
        @SerializedName("row_id")
        @Expose
        private int rowId;
        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }

    }

    public static class CrudPhraseMail2 {
        @SerializedName("row_id")
        @Expose
        private int rowId;
        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }

    }

    /**
     * Top-level payload. Either part is null when its key is absent, so check both before walking
     * into the lists.
     */
    public static class Data {
        @SerializedName("orgDtl")
        @Expose
        private Orgdtl orgdtl;
        @SerializedName("contactsInfo")
        @Expose
        private Contactsinfo contactsinfo;

        public Contactsinfo getContactsinfo() {
            return contactsinfo;
        }

        public Orgdtl getOrgdtl() {
            return orgdtl;
        }
    }

    public static class CrudPhrase_Phone {
        @SerializedName("row_id")
        @Expose
        private int rowId;
        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }
    }

    /**
     * The phrase type behind Cat, used by phone entries. Despite the name, it has the same two
     * fields as every other phrase class here.
     */
    public static class CrudPhrase3 {
        @SerializedName("row_id")
        @Expose
        private int rowId;
        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }

    }

    /**
     * Used only by Orgdtl.
     */
    public static class CrudPhrase {
        @SerializedName("row_id")
        @Expose
        private int rowId;
        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }
    }

    /**
     * The type category for phone entries. Its phrase class is CrudPhrasePhone, which is distinct
     * from CrudPhrase_Phone on PhoneNumbers itself.
     */
    public static class TypeCat {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("crud_phrase")
        @Expose
        private CrudPhrasePhone crudPhrase;

        public CrudPhrasePhone getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }

    }

    public static class CrudPhrasePhone {
        @SerializedName("row_id")
        @Expose
        private int rowId;
        @SerializedName("value")
        @Expose
        private String value;

        public String getValue() {
            return value;
        }

        public int getRowId() {
            return rowId;
        }

    }

    public static class Cat {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("crud_phrase")
        @Expose
        private CrudPhrase3 crudPhrase;

        public CrudPhrase3 getCrudPhrase() {
            return crudPhrase;
        }

        public int getId() {
            return id;
        }

    }




}
