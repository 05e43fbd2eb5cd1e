/*
 * Serves every MobileApi call from JSON text kept in the class. Each override parses its text into
 * a Gson JsonObject through mockJson, wraps it with Single.just and delays the emission by one to
 * three seconds. The class has no fields, so calls share no state and may come in any order. Most
 * overrides ignore their arguments: login turns the ten-digit literal it tests into token "1" and
 * any other login into "2", confirmOtp always gives "2", and getUser and getConsumable pick one of
 * two payloads by that token. Write-style calls reply with the empty-data envelope from
 * mockJsonStatusOk.
 */
package com.k.telecom.network.mock

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.k.telecom.network.MobileApi

import io.reactivex.Single

import java.util.concurrent.TimeUnit

// Implements MobileApi with canned, delayed responses.
class MobileApiMock : MobileApi {

    /**
     * Ignores both token and number and always reports success with an empty data object. The
     * number is not stored anywhere, so a later getUser still returns the msisdn from its own
     * fixed text, whichever number was sent here. Calling it repeatedly with the same or different
     * numbers gives identical responses, because nothing in the class records earlier calls.
     */
    override fun changeNumber(token: String, number: String): Single<JsonObject> {
        // Single.just takes a value that is already built, so mockJsonStatusOk runs and parses its
        // JSON on the calling thread when changeNumber is invoked, not when the Single is
        // subscribed. A JSON syntax error in that text would therefore be thrown straight out of
        // this call rather than delivered through onError. The two-second delay only postpones
        // delivery of the finished object to each subscriber.
        return Single.just(mockJsonStatusOk(true)).delay(2, TimeUnit.SECONDS)
    }

    /**
     * Accepts any otp and always hands back token "2" with the same expire value that login uses.
     * Any flow that signs in through this call therefore continues with the second profile in
     * getUser and the second payload in getConsumable, because both of those only single out token
     * "1". No otp value can lead to token "1" through this method.
     */
    override fun confirmOtp(otp: String): Single<JsonObject> {
        // The triple-quoted raw string reaches Gson exactly as written. JSON permits the leading
        // newline and indentation, so the layout of the text can change freely as long as the
        // tokens stay valid. Token arrives as a JSON string and expire as a JSON number. Gson's
        // JsonPrimitive converts between the two forms on request, so getAsString on expire gives
        // the digits as text, and getAsLong on token parses "2" into 2.
        return Single.just(mockJson("""
        {
                "data": {
                        "token": "2",
                        "expire": 299999999
                },
                "status": {
                        "message": "Success",
                        "description": "Успешно",
                        "status_code": 0,
                        "status_http": 200
                }
        }
        """))
            .delay(1, TimeUnit.SECONDS)
    }

    /**
     * Reports status_code 0 for any otp, including a wrong one, so a caller that branches on the
     * check result always takes the success branch. No input yields a failure envelope here, so
     * code that handles a rejected code cannot be exercised through this method.
     */
    override fun checkOtp(otp: String): Single<JsonObject> {
        // The envelope comes from mockJsonStatusOk(true), whose data object has no members.
        // Reading any field under data from this response finds nothing, and Gson's JsonObject.get
        // returns null for a missing member. A consumer that expects a field under data here needs
        // a null check.
        return Single.just(mockJsonStatusOk(true)).delay(1, TimeUnit.SECONDS)
    }

    /**
     * The email argument is dropped. getUser keeps returning an empty email string afterwards,
     * because its text is fixed and this method changes no shared state. The token is not checked
     * either, so an update sent with any token, signed in or not, gets the same success response.
     */
    override fun updateUser(token: String, email: String): Single<JsonObject> {
        // Disposing the subscription inside the one-second window cancels the pending delay timer,
        // so nothing reaches the subscriber. Since this call writes nothing, there is no partial
        // effect to undo after such a cancellation.
        return Single.just(mockJsonStatusOk(true)).delay(1, TimeUnit.SECONDS)
    }

    /**
     * Supplies the lookup tables of the canned data: ten units with ids 1 to 10, three services
     * categories with ids 1 to 3, and five FAQ categories with ids 1 to 5. A general block holds a
     * boolean flag and a payment address string. All ids here are JSON numbers, unlike
     * getBeautifulNumbers, which sends its category ids as strings. No arguments are taken, so the
     * tables can be fetched before any login.
     */
    override fun getAppInfo(): Single<JsonObject> {
        // Each id table is contiguous and starts at 1. The categories arrays of getServices use
        // only 1 to 3 and those of getFaq only 1 to 4, and all of these occur in the matching
        // table here, so joining those entries by id finds a name for each one. The Cyrillic names
        // need no escaping, because JSON allows non-ASCII text directly inside strings.
        return Single.just(mockJson("""
            {
                    "data": {
                        "general": {
                            "AS_mod": false,
                            "payment_url": "https://payments.example/pay/0000/"
                        },
                        "categories": {
                            "units": [{
                                    "id": 1,
                                    "name": "руб."
                                },
                                {
                                    "id": 2,
                                    "name": "мин."
                                },
                                {
                                    "id": 3,
                                    "name": "ГБ"
                                },
                                {
                                    "id": 4,
                                    "name": "МБ"
                                },
                                {
                                    "id": 5,
                                    "name": "руб./мин."
                                },
                                {
                                    "id": 6,
                                    "name": "руб./шт."
                                },
                                {
                                    "id": 7,
                                    "name": "руб./Мб"
                                },
                                {
                                    "id": 8,
                                    "name": "Гб/сутки"
                                },
                                {
                                    "id": 9,
                                    "name": "Гб/месяц"
                                },
                                {
                                    "id": 10,
                                    "name": "SMS"
                                }
                            ],
                            "services_categories": [{
                                    "id": 1,
                                    "name": "Интернет"
                                },
                                {
                                    "id": 2,
                                    "name": "Звонки/SMS"
                                },
                                {
                                    "id": 3,
                                    "name": "Другие"
                                }
                            ],
                            "faq_categories": [{
                                    "id": 1,
                                    "name": "Общие"
                                },
                                {
                                    "id": 2,
                                    "name": "Интернет"
                                },
                                {
                                    "id": 3,
                                    "name": "Звонки/SMS"
                                },
                                {
                                    "id": 4,
                                    "name": "Роуминг"
                                },
                                {
                                    "id": 5,
                                    "name": "Обслуживание"
                                }
                            ]
                        }
                    },
                    "status": {
                        "message": "Success",
                        "description": "Успешно",
                        "status_code": 0,
                        "status_http": 200
                    }
                }
        """))
            .delay(1, TimeUnit.SECONDS)
    }

    /**
     * Discards token, email and message. The response carries only the status block, so nothing in
     * it confirms which message was accepted. Sending the same feedback twice yields two identical
     * success responses, with no duplicate detection.
     */
    override fun feedBack(token: String, email: String, message: String): Single<JsonObject> {
        // The two-second delay matches changeNumber and is longer than most one-second calls here.
        // A timeout operator of under two seconds placed after this Single would end in a
        // TimeoutException before the value arrives.
        return Single.just(mockJsonStatusOk(true)).delay(2, TimeUnit.SECONDS)
    }

    /**
     * The email and the date range are ignored, and data is an empty object rather than a list of
     * orders, so code that reads an array under data finds no member at that key. startDate and
     * finishDate are not parsed or compared, so a range whose finish comes before its start still
     * succeeds.
     */
    override fun orderHistory(token: String, email: String, startDate: String, finishDate: String): Single<JsonObject> {
        // Each call parses a new JsonObject, so two orderHistory calls never share an instance,
        // and a subscriber that mutates its object cannot change the next call's result.
        // Subscribers to one and the same returned Single, however, all receive the single
        // instance that Single.just holds, so a mutation by one is seen by the others.
        return Single.just(mockJsonStatusOk(true)).delay(2, TimeUnit.SECONDS)
    }

    /**
     * Any password is accepted, with no length or content rule. getUser already reports
     * is_set_password as true in both of its payloads, and this call does not change that flag,
     * because the class keeps no state between calls.
     */
    override fun setPassword(token: String, password: String): Single<JsonObject> {
        // Without a scheduler argument, RxJava's delay emits on the computation scheduler. A
        // subscriber that updates views from this result must therefore switch threads with
        // observeOn before touching them. The same holds for every delayed response in this class.
        return Single.just(mockJsonStatusOk(true)).delay(1, TimeUnit.SECONDS)
    }

    /**
     * currentPassword is never compared with anything, so a wrong current password still yields
     * status_code 0. newPassword is not checked either, even when it equals the current one. The
     * call has no failure path.
     */
    override fun changePassword(token: String, currentPassword: String, newPassword: String): Single<JsonObject> {
        // The message and description texts are fixed, so anything a caller shows from them is the
        // same for every password change, whatever arguments were passed.
        return Single.just(mockJsonStatusOk(true)).delay(1, TimeUnit.SECONDS)
    }

    /**
     * page, search and category are all ignored, so every request returns the same single number
     * with pagination.max_page set to 1. A loop that fetches while the page number is at most
     * max_page stops after page 1. A null search or null category changes nothing, since neither
     * is read.
     */
    override fun getBeautifulNumbers(token: String, page: Int, search: String?, category: Int?): Single<JsonObject> {
        // Category ids and category_id are JSON strings, while price is a JSON number. Gson's
        // JsonPrimitive.getAsInt parses a string primitive, so "101" read with getAsInt gives 101,
        // and 1500 read with getAsString gives "1500". The msisdn string has ten digits. Reading
        // it with getAsInt would throw NumberFormatException, because 9000000000 is larger than
        // Int.MAX_VALUE, 2147483647, so it has to stay a string or be read as a Long.
        return Single.just(mockJson("""
                {
                    "data": {
                        "items": [
                            {
                                "category_id": "2",
                                "msisdn": "9000000000"
                            }
                        ],
                        "categories": [
                            {
                                "id": "3",
                                "name": "Золото",
                                "price": 1500
                            },
                            {
                                "id": "101",
                                "name": "Платина",
                                "price": 5000
                            }
                        ],
                        "pagination": { "max_page": 1 }
                    },
                    "status": {
                        "message": "Success",
                        "description": "Успешно",
                        "status_code": 0,
                        "status_http": 200
                    }
                }
        """))
            .delay(2, TimeUnit.SECONDS)
    }

    /**
     * Turns JSON text into the Gson JsonObject that every endpoint here emits. A new default Gson
     * instance is created on each call, with no adapters or settings added. Malformed text, or
     * text whose top level is an array, makes fromJson throw. Because callers run this inside the
     * argument of Single.just, such an exception escapes the API method directly instead of
     * reaching the subscriber.
     */
    private fun mockJson(string: String): JsonObject {
        // Passing JsonObject::class.java makes Gson use its built-in tree adapter. The whole
        // document therefore stays a mutable tree of JsonObject, JsonArray and JsonPrimitive
        // values, with object members kept in source order. Numbers stay as written until a getter
        // converts them.
        return Gson().fromJson(string, JsonObject::class.java)
    }

    /**
     * Counterpart of mockJson for text whose top level is a JSON array. Text whose top level is an
     * object fails with an exception from the cast that Gson applies to the requested class.
     */
    private fun mockJsonArray(string: String): JsonArray {
        // Builds its own Gson instance as mockJson does, so the two helpers share nothing and can
        // be called in any order or from any thread.
        return Gson().fromJson(string, JsonArray::class.java)
    }

    /**
     * Builds the common envelope with an empty data object. isOk chooses only status_code: true
     * gives 0 and false gives 12. message stays Success and status_http stays 200 in both cases. A
     * caller that must tell the two apart therefore has to read status_code, since checking
     * message or status_http alone treats both as success.
     */
    private fun mockJsonStatusOk(isOk: Boolean): JsonObject {
        // The ${...} template runs before parsing and inserts the digits without quotes, so the
        // result is a JSON number. For example, isOk = false turns that line into "status_code":
        // 12, and mockJson then reads 12 as a number primitive. In any of these raw strings, a
        // literal dollar sign followed by a name or a brace would also be taken as a Kotlin
        // template.
        return mockJson("""
           {
              "data": {
              },
              "status": {
                "message": "Success",
                "description": "Успешно",
                "status_code": ${if (isOk) "0" else "12"},
                "status_http": 200
              }
            }
        """)
    }

    /**
     * Passes false to mockJsonStatusOk, so every response has status_code 12 while message and
     * status_http still read as success. The id is ignored, so every tariff change request ends
     * the same way. getCurrentRate keeps returning the same tariff afterwards, since nothing here
     * alters its text.
     */
    override fun changeRate(token: String, id: String): Single<JsonObject> {
        // The delay and the envelope are identical to changeServiceStatus, so both methods send
        // the non-zero status_code after one second.
        return Single.just(mockJsonStatusOk(false)).delay(1, TimeUnit.SECONDS)
    }

    /**
     * id and status are ignored. getServices keeps returning each entry's status_id unchanged
     * after this call, because that list is fixed text and this method touches no shared state.
     * The response is the same for any requested status value.
     */
    override fun changeServiceStatus(token: String, id: String, status: String): Single<JsonObject> {
        // If the returned Single is never subscribed, the only work done is the parse of the
        // envelope. The delay timer starts per subscription, so subscribing twice yields two
        // emissions, each one second after its own subscribe, and both carry the same object.
        return Single.just(mockJsonStatusOk(false)).delay(1, TimeUnit.SECONDS)
    }

    /**
     * Chooses between two payloads by exact string equality of token with "1". That token comes
     * from login for the literal login tests, and every other token, such as "2" from confirmOtp,
     * gets the second payload. The first payload has a zero balance and two remains entries. The
     * second has balance 461.72, monthly_charges and monthly_write_offs of 2360 each, and six
     * remains entries.
     */
    override fun getConsumable(token: String): Single<JsonObject> {
        // Within remains, value is a JSON string in some entries and a JSON number in others (500,
        // 1500 and 10.265 in the second payload), while quota.value is a string in every entry.
        // Gson's JsonPrimitive getters convert either form, so getAsDouble reads "15344.472663"
        // and 10.265 alike. is_main is a boolean and quota.type is internet, phone or sms.
        // Timestamps are plain text in year-month-day hour:minute:second form and need explicit
        // parsing before any date arithmetic.
        return Single.just(mockJson(
            if (token == "1") """
                {
                    "data": {
                        "balance": 0,
                        "at": "2020-05-29 03:12:09",
                        "monthly_charges": 0,
                        "monthly_write_offs": 0,
                        "remains": [{
                            "name": "Форса2_15ГБ",
                            "value": "15344.472663",
                            "expires": "2020-05-30 00:00:00",
                            "is_main": false,
                            "quota": {
                                "value": "15360",
                                "unit_id": 4,
                                "type": "internet"
                            }
                        }, {
                            "name": "Пакет минут на мобильные номера Р.Крым г. Севастополь и Краснодарского края(Форса2)",
                            "value": "492",
                            "expires": "2020-06-21 00:00:00",
                            "is_main": false,
                            "quota": {
                                "value": "500",
                                "unit_id": 2,
                                "type": "phone"
                            }
                        }]
                    },
                    "status": {
                        "message": "Success",
                        "description": "Успешно",
                        "status_code": 0,
                        "status_http": 200
                    }
                }
        """ else """
            {
                    "data": {
                        "balance": 461.72,
                        "monthly_charges": 2360,
                        "monthly_write_offs": 2360,
                        "at": "2020-03-03 02:27:20",
                        "remains": [{
                            "name": "SMS пакет 30",
                            "value": "30",
                            "expires": "2020-06-29 00:00:00",
                            "is_main": true,
                            "quota": {
                                "value": "30",
                                "unit_id": 16,
                                "type": "sms"
                            }
                        }, {
                            "name": "60 минут",
                            "value": "60",
                            "expires": "2020-05-30 00:00:00",
                            "is_main": true,
                            "quota": {
                                "value": "60",
                                "unit_id": 2,
                                "type": "phone"
                            }
                        },{
                                "name": "150 минут",
                                "value": "0",
                                "expires": "2020-04-23 00:00:00",
                                "is_main": true,
                                "quota": {
                                    "value": "150",
                                    "unit_id": 2,
                                    "type": "phone"
                                }
                            },{
                                "name": "1 гб интернет",
                                "value": 500,
                                "expires": "2020-04-23 00:00:00",
                                "is_main": true,
                                "quota": {
                                    "value": "1024",
                                    "unit_id": 4,
                                    "type": "internet"
                                }
                            },{
                                "name": "2 гб интернет",
                                "value": 1500,
                                "expires": "2020-04-23 00:00:00",
                                "is_main": true,
                                "quota": {
                                    "value": "2048",
                                    "unit_id": 4,
                                    "type": "internet"
                                }
                            },{
                                "name": "Безлимит SMS",
                                "value": 10.265,
                                "expires": "2020-05-06 00:00:00",
                                "is_main": false,
                                "quota": {
                                    "value": "-1",
                                    "unit_id": 10,
                                    "type": "sms"
                                }
                            }
                        ]
                    },
                    "status": {
                        "message": "Success",
                        "description": "Успешно",
                        "status_code": 0,
                        "status_http": 200
                    }
                }
        """))
            .delay(2, TimeUnit.SECONDS)
    }

	/**
	 * token is ignored. data is an array of four contacts, each with type, title and description.
	 * type takes the values phone, email and mobile, and phone appears twice. A caller that picks
	 * an action by type must handle all three values and cannot key entries by type alone without
	 * losing one of the phone rows.
	 */
	override fun getContacts(token: String): Single<JsonObject> {
		// title is free text. Some entries contain spaces, brackets or a plus sign, so the phone
		// titles are not normalized numbers, and description holds the label shown beside each
		// one. The whole response arrives one second after subscription.
		return Single.just(mockJson("""
            {
                  "data": [
                    {
                      "type": "phone",
                      "title": "(0000) 00 00 00",
                      "description": "Центральный офис"
                    },
                    {
                      "type": "email",
                      "title": "info@operator.example",
                      "description": "Электронная почта"
                    },
                    {
                      "type": "phone",
                      "title": "+7 900 000 0000",
                      "description": "Для звонков с территории РФ"
                    },
                    {
                      "type": "mobile",
                      "title": "0000",
                      "description": "Для звонков с номеров NOVA"
                    }
                  ],
                  "status": {
                    "message": "Success",
                    "description": "Успешно",
                    "status_code": 0,
                    "status_http": 200
                  }
                }
        """)).delay(1, TimeUnit.SECONDS)
	}

    /**
     * Returns three questions with ids 1 to 3. Each has a categories array of one or two FAQ
     * category ids, all of which occur among the faq_categories ids in getAppInfo. Filtering by
     * category gives entries 1 and 2 for category 1, entry 2 for category 2, entry 3 for
     * categories 3 and 4, and nothing for category 5, so a filtered view must handle an empty
     * result.
     */
    override fun getFaq(): Single<JsonObject> {
        // There is no token parameter, so the FAQ can be requested without signing in. The answers
        // are plain text without markup. The guillemets in one answer are ordinary characters that
        // need no JSON escape.
        return Single.just(mockJson("""
            {
                  "data": [
                    {
                      "id": 1,
                      "question": "Как пополнить баланс?",
                      "answer": "Нажмите «Пополнить» на главном экране и оплатите картой.",
                      "categories": [1]
                    },
                    {
                      "id": 2,
                      "question": "Как подключить услугу?",
                      "answer": "Откройте вкладку услуг, выберите услугу и включите её.",
                      "categories": [1, 2]
                    },
                    {
                      "id": 3,
                      "question": "Работает ли связь в роуминге?",
                      "answer": "Да, по тарифам роуминга вашего пакета.",
                      "categories": [3, 4]
                    }
                  ],
                  "status": {
                    "message": "Success",
                    "description": "Успешно",
                    "status_code": 0,
                    "status_http": 200
                  }
                }
        """)).delay(1, TimeUnit.SECONDS)
    }


    /**
     * Stands in for MobileApi with canned data. Every call returns the same tariff whatever token is
     * passed, so screens built on it show identical content for any account.
     */
    // Fixed tariff response, emitted after a delay to imitate a network call.
    override fun getCurrentRate(token: String): Single<JsonObject> {
        return Single.just(mockJson("""
            {
              "data": {
                "id": 2,
                "name": "Форсаж 2",
                "description": "Почувствуй скорость 4G",
                "preview": "",
                "logo": "https://www.operator.example/public/upload/tariff/4e9fd1192d2e55ad32d04caef46f706e.jpg",
                "quotas": [
                  {
                    "value": "500",
                    "unit_id": 2,
                    "type": "call"
                  },
                  {
                    "value": "15",
                    "unit_id": 3,
                    "type": "internet"
                  },
                  {
                    "value": "-1",
                    "unit_id": 10,
                    "type": "sms"
                  }
                ],
                "services": [
                  {
                    "name": "Ежемесячный пакет услуг",
                    "descriptions": [
                      {
                        "value": "500",
                        "unit_id": 2,
                        "title": " Пакет минут для звонков на номера K Telecom и других мобильных операторов Республики Крым, г. Севастополь и Краснодарского края"
                      },
                      {
                        "value": "-1",
                        "unit_id": 10,
                        "title": "SMS-сообщения на номера K Telecom "
                      },
                      {
                        "value": "15",
                        "unit_id": 3,
                        "title": "Ежесуточный объем интернет-трафика на максимальной скорости"
                      },
                      {
                        "value": "400",
                        "unit_id": 1,
                        "title": "Ежемесячная абонентская плата"
                      }
                    ]
                  },
                  {
                    "name": "Исходящие звонки",
                    "descriptions": [
                      {
                        "value": "0",
                        "unit_id": 5,
                        "title": "Звонки на номера K Telecom и других мобильных операторов Р. Крым, г. Севастополь и Краснодарского края (с 1-й по 500-ю минуту в месяц)"
                      },
                      {
                        "value": "3",
                        "unit_id": 5,
                        "title": "Звонки на номера K Telecom и других мобильных операторов Р. Крым, г. Севастополь и Краснодарского края (с 501-й минуты в месяц)"
                      },
                      {
                        "value": "5",
                        "unit_id": 5,
                        "title": "Звонки на номера остальных операторов России"
                      }
                    ]
                  },
                  {
                    "name": "SMS-сообщения",
                    "descriptions": [
                      {
                        "value": "0",
                        "unit_id": 6,
                        "title": "Исходящее SMS-сообщение на номера K Telecom"
                      },
                      {
                        "value": "3",
                        "unit_id": 6,
                        "title": "Исходящее SMS-сообщение на номера остальных операторов России"
                      }
                    ]
                  },
                  {
                    "name": "Международные звонки",
                    "descriptions": [
                      {
                        "value": "50",
                        "unit_id": 5,
                        "title": "Звонки на номера операторов других стран"
                      }
                    ]
                  },
                  {
                    "name": "Национальный роуминг",
                    "descriptions": [
                      {
                        "value": "0",
                        "unit_id": 5,
                        "title": "Все входящие вызовы"
                      },
                      {
                        "value": "4,95",
                        "unit_id": 5,
                        "title": "Исходящие вызовы на номера абонентов России (нумерация +7)"
                      },
                      {
                        "value": "0,95",
                        "unit_id": 5,
                        "title": "Исходящие вызовы на номера абонентов K Telecom с опцией 'Большая страна'",
                        "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                        "detailsUrl": "https://www.operator.example/services/bolshaya_strana"
                      },
                      {
                        "value": "2,95",
                        "unit_id": 5,
                        "title": "Исходящие вызовы на номера абонентов России (нумерация +7) с опцией 'Большая страна'",
                        "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                        "detailsUrl": "https://www.operator.example/services/bolshaya_strana"
                      },
                      {
                        "value": "0",
                        "unit_id": 6,
                        "title": "Входящее SMS-сообщение"
                      },
                      {
                        "value": "2,95",
                        "unit_id": 6,
                        "title": "Исходящее SMS-сообщение на номера операторов России"
                      },
                      {
                        "value": "1,95",
                        "unit_id": 6,
                        "title": "Исходящее SMS-сообщение на номера операторов России с опцией 'Большая страна'",
                        "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                        "detailsUrl": "https://www.operator.example/services/bolshaya_strana"
                      },
                      {
                        "value": "3,95",
                        "unit_id": 1,
                        "title": "Мобильный интернет за 1 МБ"
                      },
                      {
                        "value": "0,50",
                        "unit_id": 1,
                        "title": "Мобильный интернет за 1 МБ с опцией 'Большая страна'",
                        "description": "В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\nСтоимость подключения – 0 руб.\nЕжесуточная плата – 5 руб.",
                        "detailsUrl": "https://www.operator.example/services/bolshaya_strana"
                      }
                    ]
                  }
                ]
              },
              "status": {
                "message": "Success",
                "description": "Успешно",
                "status_code": 0,
                "status_http": 200
              }
            }
        """)).delay(2, TimeUnit.SECONDS)
    }

    /**
     * Mocked offers and offices endpoints, which return canned JSON after a short delay.
     */
    override fun getOffers(): Single<JsonObject> =
        Single.just(
            mockJson(
            """
                {
                    "data": [
                        {
                            "id": 1,
                            "text": "Общайся без ограничений",
                            "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                            "link": "http://",
                            "sliders": [
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                                    "timer": "1"
                                },
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2848443/4530bf21-4b78-4cf2-a8f5-a08d6b24f690/s1200",
                                    "timer": "2"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2712581/cf88458b-9198-4aa4-8490-85041806ac79/s1200",
                                    "timer": "3"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2884467/34905b6c-cea4-411b-b808-9ffce8735d7c/s1200",
                                    "timer": "4"
                                }
                            ]
                        },
                        {
                            "id": 1,
                            "text": "Общайся без ограничений",
                            "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                            "link": "http://",
                            "sliders": [
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                                    "timer": "1"
                                },
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2848443/4530bf21-4b78-4cf2-a8f5-a08d6b24f690/s1200",
                                    "timer": "2"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2712581/cf88458b-9198-4aa4-8490-85041806ac79/s1200",
                                    "timer": "3"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2884467/34905b6c-cea4-411b-b808-9ffce8735d7c/s1200",
                                    "timer": "4"
                                }
                            ]
                        },
                        {
                            "id": 1,
                            "text": "Общайся без ограничений",
                            "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                            "link": "http://",
                            "sliders": [
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                                    "timer": "1"
                                },
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2848443/4530bf21-4b78-4cf2-a8f5-a08d6b24f690/s1200",
                                    "timer": "2"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2712581/cf88458b-9198-4aa4-8490-85041806ac79/s1200",
                                    "timer": "3"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2884467/34905b6c-cea4-411b-b808-9ffce8735d7c/s1200",
                                    "timer": "4"
                                }
                            ]
                        },
                        {
                            "id": 1,
                            "text": "Общайся без ограничений",
                            "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                            "link": "http://",
                            "sliders": [
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2981801/21b5b41d-7e9c-44a7-ae56-5c98e5337b0a/s1200",
                                    "timer": "1"
                                },
                                {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2848443/4530bf21-4b78-4cf2-a8f5-a08d6b24f690/s1200",
                                    "timer": "2"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2712581/cf88458b-9198-4aa4-8490-85041806ac79/s1200",
                                    "timer": "3"
                                }, {
                                "text": "text",
                                    "img": "https://avatars.mds.yandex.net/get-pdb/2884467/34905b6c-cea4-411b-b808-9ffce8735d7c/s1200",
                                    "timer": "4"
                                }
                            ]
                        }
                    ],
                    "status": {
                        "message": "Success",
                        "description": "Успешно",
                        "status_code": 0,
                        "status_http": 200
                    }
                }
        """
            )
        ).delay(2, TimeUnit.SECONDS)

    override fun getOffices(token: String): Single<JsonObject> =
        Single.just(
            mockJson(
            """
            {
                "data": [{
                        "lat": "45.272605",
                        "lng": "36.057267",
                        "address": "пгт. Новониколаевка, 384 км, строение 1",
                        "work_time": [{
                            "week_day": "Пн-Вс",
                            "hours": "09:00-19:00"
                        }],
                        "type": "salon"
                    }, {
                        "lat": "45.711529",
                        "lng": "34.391965",
                        "address": "Джанкой, ул. Р. Люксембург, 4/3",
                        "work_time": [{
                                "week_day": "Пн-Сб",
                                "hours": "08:00-17:00"
                            },
                            {
                                "week_day": "Вс",
                                "hours": "09:00-17:00"
                            }
                        ],
                        "type": "salon"
                    }, {
                        "lat": "44.610251",
                        "lng": "33.520994",
                        "address": "Севастополь, ул. Большая Морская, 3",
                        "work_time": [{
                                "week_day": "Пн-Сб",
                                "hours": "09:00-18:00"
                            },
                            {
                                "week_day": "Вс",
                                "hours": "09:00-16:00"
                            }
                        ],
                        "type": "salon"
                    }, {
                        "lat": "44.607319",
                        "lng": "33.521901",
                        "address": "Севастополь, ул. Большая Морская, 15",
                        "work_time": [{
                                "week_day": "Пн-Вс",
                                "hours": "09:00-19:00"
                            },
                            {
                                "week_day": "Перерыв",
                                "hours": "13:00-13:30"
                            }
                        ],
                        "type": "salon"
                    },
                    {
                        "lat": "44.944722",
                        "lng": "34.095170",
                        "address": "Симферополь, пр. Кирова, 5",
                        "work_time": [{
                                "week_day": "Пн-Пт",
                                "hours": "09:00-18:00"
                            },
                            {
                                "week_day": "Сб",
                                "hours": "09:00-16:00"
                            },
                            {
                                "week_day": "Вс",
                                "hours": "выходной"
                            }
                        ],
                        "type": "salon"
                    },
                    {
                        "lat": "44.951338",
                        "lng": "34.102528",
                        "address": "Симферополь, пр. Кирова, 27",
                        "work_time": [{
                                "week_day": "Пн-Сб",
                                "hours": "09:00-18:00"
                            },
                            {
                                "week_day": "Вс",
                                "hours": "09:00-16:00"
                            }
                        ],
                        "type": "salon"
                    },
                    {
                        "lat": "44.958871",
                        "lng": "34.104369",
                        "address": "Симферополь, бул. Франко, 24",
                        "work_time": [{
                                "week_day": "Пн-Чт",
                                "hours": "9:00 – 18:00"
                            },
                            {
                                "week_day": "Пт",
                                "hours": "9:00 – 16:45"
                            },
                            {
                                "week_day": "Сб-Вс",
                                "hours": "выходной"
                            }
                        ],
                        "type": "salon"
                    },
                    {
                        "lat": "44.958966",
                        "lng": "34.089286",
                        "address": "г.Симферополь, бульвар Ленина/Гагарина, 1",
                        "work_time": [{
                                "week_day": "Пн-Пт",
                                "hours": "09:00- 19:00"
                            },
                            {
                                "week_day": "Сб-Вс",
                                "hours": "09:00 - 18:00"
                            }
                        ],
                        "type": "salon"
                    },
                    {
                        "lat": "44.969578",
                        "lng": "34.076281",
                        "address": "Симферополь, Евпаторийское шоссе 8, ТРК МЕГАНОМ",
                        "work_time": [{
                            "week_day": "Пн-Вс",
                            "hours": "09:00-21:00"
                        }],
                        "type": "salon"
                    },
                    {
                        "lat": "44.986925",
                        "lng": "34.086402",
                        "address": "Симферопольул, Киевская, 189, ТРК ЮЖНАЯ ГАЛЛЕРЕЯ",
                        "work_time": [{
                            "week_day": "Пн-Вс",
                            "hours": "09:00-21:00"
                        }],
                        "type": "salon"
                    },
                    {
                        "lat": "44.497209",
                        "lng": "34.170602",
                        "address": "Ялта, ул. Московская 1/6",
                        "work_time": [{
                            "week_day": "Пн-Сб",
                            "hours": "09:00-18:00"
                        }, {
                            "week_day": "Вс",
                            "hours": "09:00-16:00"
                        }],
                        "type": "salon"
                    }, {
                        "lat": "45.194821",
                        "lng": "33.367777",
                        "address": "Евпаторияул, Дмитрия Ульянова, 1В",
                        "work_time": [{
                            "week_day": "Пн-Вс",
                            "hours": "09:00-19:00"
                        }],
                        "type": "salon"
                    }, {
                        "lat": "45.199051",
                        "lng": "33.355668",
                        "address": "Евпатория, ул. Фрунзе, 50",
                        "work_time": [{
                            "week_day": "Пн-Сб",
                            "hours": "09:00-18:00"
                        }, {
                            "week_day": "Вс",
                            "hours": "09:00-16:00"
                        }],
                        "type": "salon"
                    }, {
                        "lat": "44.674776",
                        "lng": "34.399618",
                        "address": "Алушта, ул. Симферопольская, 1",
                        "work_time": [{
                            "week_day": "Пн-Вс",
                            "hours": "09:00-19:00"
                        }, {
                            "week_day": "Перерыв",
                            "hours": "14:00-14:30"
                        }],
                        "type": "salon"
                    }, {
                        "lat": "45.501984",
                        "lng": "32.712780",
                        "address": "Черноморское, ул.Димитрова,5",
                        "work_time": [{
                            "week_day": "Пн-Вс",
                            "hours": "08:00-16:00"
                        }],
                        "type": "salon"
                    }
                ],
                "status": {
                    "message": "Success",
                    "description": "Успешно",
                    "status_code": 0,
                    "status_http": 200
                }
            }
        """
            )
        ).delay(1, TimeUnit.SECONDS)

    // Returns a canned rates response after a 3-second delay
    override fun getRates(
        token: String
    ): Single<JsonObject> {
        // Built by joining ordinary string literals with +, so escapes are processed here, unlike
        // in the raw strings elsewhere. Each \n adds whitespace between tokens, \" inserts a
        // quote, and \\n leaves a backslash and n for JSON to turn into a line break inside
        // description. data holds three tariffs with ids 1, 3 and 4, each with tariff_id equal to
        // its id and one to three quotas. A missing comma in any literal makes this call throw on
        // parse. The three-second delay is the longest in this class.
        return Single.just(
            mockJson(
                ""
                        + "\n            {\n"
                        + "              \"data\": [\n"
                        + "                {\n"
                        + "                  \"id\": 1,\n"
                        + "                  \"tariff_id\": 1,\n"
                        + "                  \"name\": \"ПроСто\",\n"
                        + "                  \"description\": \"\",\n"
                        + "                  \"preview\": \"\",\n"
                        + "                  \"logo\": \"\",\n"
                        + "                  \"quotas\": [\n"
                        + "                    {\n"
                        + "                      \"value\": \"0\",\n"
                        + "                      \"unit_id\": 5,\n"
                        + "                      \"type\": \"call\"\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"value\": \"-1\",\n"
                        + "                      \"unit_id\": 3,\n"
                        + "                      \"type\": \"internet\"\n"
                        + "                    }\n"
                        + "                  ],\n"
                        + "                  \"services\": [\n"
                        + "                    {\n"
                        + "                      \"name\": \"Еженедельный пакет услуг\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"-1\",\n"
                        + "                          \"unit_id\": 2,\n"
                        + "                          \"title\": \"Звонки на номера K Telecom\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"-1\",\n"
                        + "                          \"unit_id\": 10,\n"
                        + "                          \"title\": \"SMS на номера K Telecom\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"100\",\n"
                        + "                          \"unit_id\": 2,\n"
                        + "                          \"title\": \"Пакет минут для звонков на номера операторов России (кроме K Telecom)\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"-1\",\n"
                        + "                          \"unit_id\": 3,\n"
                        + "                          \"title\": \"Мобильный интернет трафик\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"100\",\n"
                        + "                          \"unit_id\": 1,\n"
                        + "                          \"title\": \"Еженедельная абонентская плата\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"name\": \"Входящие звонки\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"0\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Все входящие звонки\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"name\": \"Исходящие звонки\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"1\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки на номера K Telecom (при отсутствии оплаченного периода) \"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"2\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки на номера других операторов Р. Крым, г. Севастополь и Краснодарского края после исчерпания Пакета минут на номера операторов России\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"3\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки на номера остальных операторов России после исчерпания Пакета минут на номера операторов России\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"name\": \"SMS-сообщения\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"0\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Входящее SMS-сообщение\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"1\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Исходящее SMS-сообщение на номера K Telecom (при отсутствии оплаченного периода)\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"1\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Исходящее SMS-сообщение на номера остальных операторов России\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"name\": \"Международные звонки\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"50\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки на номера операторов других стран\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"name\": \"Национальный роуминг\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"0\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Все входящие вызовы\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"4,95\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Исходящие вызовы на номера абонентов России (нумерация +7)\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"0,95\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Исходящие вызовы на номера абонентов K Telecom с опцией 'Большая страна'\",\n"
                        + "                          \"description\": \"В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\\nСтоимость подключения – 0 руб.\\nЕжесуточная плата – 5 руб.\",\n"
                        + "                          \"detailsUrl\": \"https://www.operator.example/services/bolshaya_strana\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"2,95\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Исходящие вызовы на номера абонентов России (нумерация +7) с опцией 'Большая страна'\",\n"
                        + "                          \"description\": \"В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\\nСтоимость подключения – 0 руб.\\nЕжесуточная плата – 5 руб.\",\n"
                        + "                          \"detailsUrl\": \"https://www.operator.example/services/bolshaya_strana\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"0\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Входящее SMS-сообщение\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"2,95\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Исходящее SMS-сообщение на номера операторов России\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"1,95\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Исходящее SMS-сообщение на номера операторов России с опцией 'Большая страна'\",\n"
                        + "                          \"description\": \"В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\\nСтоимость подключения – 0 руб.\\nЕжесуточная плата – 5 руб.\",\n"
                        + "                          \"detailsUrl\": \"https://www.operator.example/services/bolshaya_strana\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"3,95\",\n"
                        + "                          \"unit_id\": 1,\n"
                        + "                          \"title\": \"Мобильный интернет за 1 МБ\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"0,50\",\n"
                        + "                          \"unit_id\": 1,\n"
                        + "                          \"title\": \"Мобильный интернет за 1 МБ с опцией 'Большая страна'\",\n"
                        + "                          \"description\": \"В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\\nСтоимость подключения – 0 руб.\\nЕжесуточная плата – 5 руб.\",\n"
                        + "                          \"detailsUrl\": \"https://www.operator.example/services/bolshaya_strana\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    }\n"
                        + "                  ]\n"
                        + "                },\n"
                        + "                {\n"
                        + "                  \"id\": 3,\n"
                        + "                  \"tariff_id\": 3,\n"
                        + "                  \"name\": \"Форсаж\",\n"
                        + "                  \"description\": \"Интернет без ограничения скорости!\",\n"
                        + "                  \"preview\": \"\",\n"
                        + "                  \"logo\": \"\",\n"
                        + "                  \"quotas\": [\n"
                        + "                    {\n"
                        + "                      \"value\": \"15\",\n"
                        + "                      \"unit_id\": 3,\n"
                        + "                      \"type\": \"internet\"\n"
                        + "                    }\n"
                        + "                  ],\n"
                        + "                  \"services\": [\n"
                        + "                    {\n"
                        + "                      \"name\": \"Мобильный интернет\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"15\",\n"
                        + "                          \"unit_id\": 3,\n"
                        + "                          \"title\": \"Ежемесячный объем интернет-трафика без ограничения скорости\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"400\",\n"
                        + "                          \"unit_id\": 1,\n"
                        + "                          \"title\": \"Ежемесячная абонентская плата\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"name\": \"Исходящие звонки\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"3\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки в сети K Telecom\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"3\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки на номера всех операторов Р. Крым, г. Севастополь и Краснодарского края\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"9,50\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки на номера остальных операторов России\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"name\": \"SMS-сообщения\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"2,00\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Исходящее SMS-сообщение на номера K Telecom\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"2,50\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Исходящее SMS-сообщение на мобильные номера операторов России\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"6,00\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Исходящее SMS-сообщение на номера международных сотовых операторов\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"name\": \"Международные звонки\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"50\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки на номера операторов других стран\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"name\": \"Национальный роуминг\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"0\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Все входящие вызовы\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"4,95\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Исходящие вызовы на номера абонентов России (нумерация +7)\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"0,95\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Исходящие вызовы на номера абонентов K Telecom с опцией 'Большая страна'\",\n"
                        + "                          \"description\": \"В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\\nСтоимость подключения – 0 руб.\\nЕжесуточная плата – 5 руб.\",\n"
                        + "                          \"detailsUrl\": \"https://www.operator.example/services/bolshaya_strana\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"2,95\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Исходящие вызовы на номера абонентов России (нумерация +7) с опцией 'Большая страна'\",\n"
                        + "                          \"description\": \"В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\\nСтоимость подключения – 0 руб.\\nЕжесуточная плата – 5 руб.\",\n"
                        + "                          \"detailsUrl\": \"https://www.operator.example/services/bolshaya_strana\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"0\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Входящее SMS-сообщение\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"2,95\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Исходящее SMS-сообщение на номера операторов России\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"1,95\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Исходящее SMS-сообщение на номера операторов России с опцией 'Большая страна'\",\n"
                        + "                          \"description\": \"В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\\nСтоимость подключения – 0 руб.\\nЕжесуточная плата – 5 руб.\",\n"
                        + "                          \"detailsUrl\": \"https://www.operator.example/services/bolshaya_strana\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"3,95\",\n"
                        + "                          \"unit_id\": 1,\n"
                        + "                          \"title\": \"Мобильный интернет за 1 МБ\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"0,50\",\n"
                        + "                          \"unit_id\": 1,\n"
                        + "                          \"title\": \"Мобильный интернет за 1 МБ с опцией 'Большая страна'\",\n"
                        + "                          \"description\": \"В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\\nСтоимость подключения – 0 руб.\\nЕжесуточная плата – 5 руб.\",\n"
                        + "                          \"detailsUrl\": \"https://www.operator.example/services/bolshaya_strana\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    }\n"
                        + "                  ]\n"
                        + "                },\n"
                        + "                {\n"
                        + "                  \"id\": 4,\n"
                        + "                  \"tariff_id\": 4,\n"
                        + "                  \"name\": \"Хит\",\n"
                        + "                  \"description\": \"Общайся без ограничений\",\n"
                        + "                  \"preview\": \"\",\n"
                        + "                  \"logo\": \"\",\n"
                        + "                  \"quotas\": [\n"
                        + "                    {\n"
                        + "                      \"value\": \"-1\",\n"
                        + "                      \"unit_id\": 3,\n"
                        + "                      \"type\": \"phone\"\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"value\": \"10\",\n"
                        + "                      \"unit_id\": 3,\n"
                        + "                      \"type\": \"internet\"\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"value\": \"-1\",\n"
                        + "                      \"unit_id\": 3,\n"
                        + "                      \"type\": \"sms\"\n"
                        + "                    }\n"
                        + "                  ],\n"
                        + "                  \"services\": [\n"
                        + "                    {\n"
                        + "                      \"name\": \"Ежемесячный пакет услуг\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"10\",\n"
                        + "                          \"unit_id\": 3,\n"
                        + "                          \"title\": \"Ежемесячный объем интернет-трафика\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"-1\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки на номера K Telecom\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"-1\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки на номера других мобильных операторов Республики Крым, г. Севастополь и Краснодарского края\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"-1\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"SMS-сообщения на номера K Telecom\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"-1\",\n"
                        + "                          \"unit_id\": 1,\n"
                        + "                          \"title\": \"Трафик в мессенджерах: Viber, WhatsApp, Skype\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"250\",\n"
                        + "                          \"unit_id\": 1,\n"
                        + "                          \"title\": \"Ежемесячная абонентская плата\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"name\": \"Ежесуточный пакет услуг (при отсутствии достаточной суммы для списания ежемесячной платы по тарифу)\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"500\",\n"
                        + "                          \"unit_id\": 4,\n"
                        + "                          \"title\": \"Ежесуточный объём интернет трафика\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"-1\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки на номера K Telecom\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"-1\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки на номера других мобильных операторов Республики Крым, г. Севастополь и Краснодарского края\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"-1\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"SMS-сообщения на номера K Telecom\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"-1\",\n"
                        + "                          \"unit_id\": 1,\n"
                        + "                          \"title\": \"Трафик в мессенджерах: Viber, WhatsApp, Skype\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"10\",\n"
                        + "                          \"unit_id\": 1,\n"
                        + "                          \"title\": \"Ежесуточная абонентская плата\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"name\": \"Исходящие звонки\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"0\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки в сети K Telecom\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"0\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки на номера всех операторов Р. Крым, г. Севастополь и Краснодарского края\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"2\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки на номера остальных операторов России\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"name\": \"SMS-сообщения\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"0\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Исходящее SMS-сообщение на номера K Telecom\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"1\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Исходящее SMS-сообщение на мобильные номера операторов России\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"name\": \"Международные звонки\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"50\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Звонки на номера операторов других стран\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    },\n"
                        + "                    {\n"
                        + "                      \"name\": \"Национальный роуминг\",\n"
                        + "                      \"descriptions\": [\n"
                        + "                        {\n"
                        + "                          \"value\": \"0\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Все входящие вызовы\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"4,95\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Исходящие вызовы на номера абонентов России (нумерация +7)\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"0,95\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Исходящие вызовы на номера абонентов K Telecom с опцией 'Большая страна'\",\n"
                        + "                          \"description\": \"В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\\nСтоимость подключения – 0 руб.\\nЕжесуточная плата – 5 руб.\",\n"
                        + "                          \"detailsUrl\": \"https://www.operator.example/services/bolshaya_strana\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"2,95\",\n"
                        + "                          \"unit_id\": 5,\n"
                        + "                          \"title\": \"Исходящие вызовы на номера абонентов России (нумерация +7) с опцией 'Большая страна'\",\n"
                        + "                          \"description\": \"В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\\nСтоимость подключения – 0 руб.\\nЕжесуточная плата – 5 руб.\",\n"
                        + "                          \"detailsUrl\": \"https://www.operator.example/services/bolshaya_strana\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"0\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Входящее SMS-сообщение\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"2,95\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Исходящее SMS-сообщение на номера операторов России\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"1,95\",\n"
                        + "                          \"unit_id\": 6,\n"
                        + "                          \"title\": \"Исходящее SMS-сообщение на номера операторов России с опцией 'Большая страна'\",\n"
                        + "                          \"description\": \"В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\\nСтоимость подключения – 0 руб.\\nЕжесуточная плата – 5 руб.\",\n"
                        + "                          \"detailsUrl\": \"https://www.operator.example/services/bolshaya_strana\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"3,95\",\n"
                        + "                          \"unit_id\": 1,\n"
                        + "                          \"title\": \"Мобильный интернет за 1 МБ\"\n"
                        + "                        },\n"
                        + "                        {\n"
                        + "                          \"value\": \"0,50\",\n"
                        + "                          \"unit_id\": 1,\n"
                        + "                          \"title\": \"Мобильный интернет за 1 МБ с опцией 'Большая страна'\",\n"
                        + "                          \"description\": \"В рамках опции предоставляется льготная тарификация стоимости услуг за пределами домашнего региона.\\nСтоимость подключения – 0 руб.\\nЕжесуточная плата – 5 руб.\",\n"
                        + "                          \"detailsUrl\": \"https://www.operator.example/services/bolshaya_strana\"\n"
                        + "                        }\n"
                        + "                      ]\n"
                        + "                    }\n"
                        + "                  ]\n"
                        + "                }\n"
                        + "              ],\n"
                        + "              \"status\": {\n"
                        + "                \"message\": \"Success\",\n"
                        + "                \"description\": \"Успешно\",\n"
                        + "                \"status_code\": 0,\n"
                        + "                \"status_http\": 200\n"
                        + "              }\n"
                        + "            }\n"
                        + "        "
            )
        )
            .delay(3, TimeUnit.SECONDS)
    }

    // Mock implementation of MobileApi.
    // Mocked list of services, emitted after a one-second delay.
    override fun getServices(token: String): Single<JsonObject> {
        // token is ignored. data lists nine services. price and unit_id are strings, while id and
        // status_id are numbers, and status_id is 1 in four entries and 0 in five. Two SMS
        // packages share id 7, so a map keyed by id keeps only one of them. The categories values
        // 1 to 3 all occur among the services_categories ids in getAppInfo. Grouping by them puts
        // five entries under 1, one under 2 and three under 3.
        return Single.just(mockJson(
            """
            {
              "data": [{
                "id": 1,
                "name": "ИНТЕРНЕТ+ 5 ГБ",
                "teaser": "5 Гб интернет-трафика на 30 дней",
                "description": "Неограниченная скорость в пределах 5 Гб на 30 дней.",
                "conditions": "Опция «Интернет+ 5 ГБ» открыта для подключения в тарифе ХитВ рамках опции предоставляется 5 ГБ интернет-трафика сроком на 30 дней. Отключение опции происходит автоматически в момент исчерпания квоты 5 Гб либо через 30 дней с момента подключения опции, в зависимости от того, какое событие наступит ранее. В случае активных опций «Интернет+ 3 ГБ» и «Интернет+ 5 ГБ» у абонента одновременно – сначала расходуется квота трафика в рамках опции, которая была подключена ранее.",
                "area": "домашний регион (Р. Крым и г. Севастополь)",
                "price": "80",
                "unit_id": "1",
                "categories": [1],
                "status_id": 0
              }, {
                "id": 2,
                "name": "ИНТЕРНЕТ+ 3 ГБ",
                "teaser": "3 Гб интернет-трафика на 30 дней",
                "description": "Неограниченная скорость в пределах 3 Гб на 30 дней. ",
                "conditions": "Опция «Интернет+ 3 ГБ» открыта для подключения в тарифе Хит. В рамках опции предоставляется 3 ГБ интернет-трафика сроком на 30 дней. Отключение опции происходит автоматически в момент исчерпания квоты 3 Гб либо через 30 дней с момента подключения опции, в зависимости от того, какое событие наступит ранее. В случае активных опций «Интернет+ 3 ГБ» и «Интернет+ 5 ГБ» у абонента одновременно – сначала расходуется квота трафика в рамках опции, которая была подключена ранее.",
                "area": "домашний регион (Р. Крым и г. Севастополь)",
                "price": "50",
                "unit_id": "1",
                "categories": [1],
                "status_id": 1
              }, {
                "id": 6,
                "name": "МОЯ РОССИЯ",
                "teaser": "2 руб./мин. на номера операторов России",
                "description": "Исходящие вызовы на номера операторов России (кроме операторов Р. Крым, г. Севастополь и Краснодарского края) 2 руб./мин.",
                "conditions": "Ежедневная плата —  3 руб.",
                "area": "домашний регион (Р. Крым и г. Севастополь)",
                "price": "15",
                "unit_id": "1",
                "categories": [2],
                "status_id": 0
              }, {
                "id": 7,
                "name": "SMS пакет 30",
                "teaser": "Неудобно говорить? Напиши!",
                "description": "0 рублей за 30 исходящих SMS-сообщений в месяц на Example Mobile и остальных мобильных операторов России.",
                "conditions": "Ежемесячная плата (активируется со 2-го мес.) – 40 руб.",
                "area": "домашний регион (Р. Крым и г. Севастополь)",
                "price": "40",
                "unit_id": "1",
                "categories": [3],
                "status_id": 1
              }, {
                "id": 7,
                "name": "SMS пакет 60",
                "teaser": "Неудобно говорить? Напиши!",
                "description": "0 рублей за 60 исходящих SMS-сообщений в месяц на Example Mobile и остальных мобильных операторов России.",
                "conditions": "Ежемесячная плата (активируется со 2-го мес.) – 75 руб.",
                "area": "домашний регион (Р. Крым и г. Севастополь)",
                "price": "75",
                "unit_id": "1",
                "categories": [3],
                "status_id": 0
              }, {
                "id": 8,
                "name": "SMS пакет 100",
                "teaser": "Неудобно говорить? Напиши!",
                "description": "0 рублей за 100 исходящих SMS-сообщений в месяц на Example Mobile и остальных мобильных операторов России.",
                "conditions": "Ежемесячная плата (активируется со 2-го мес.) – 100 руб.",
                "area": "домашний регион (Р. Крым и г. Севастополь)",
                "price": "100",
                "unit_id": "1",
                "categories": [3],
                "status_id": 0
              }, {
                "id": 9,
                "name": "ОНЛАЙН МЕСЯЦ",
                "teaser": "3,5 Гб интернет-трафика в месяц",
                "description": "Неограниченная скорость в пределах 3,5 Гб в месяц. Безлимитный интернет по трафику.",
                "conditions": "Опция «Онлайн Месяц» открыта для подключения в тарифах Свобода общения и Конструктор. При превышении суммарного объема принятых/переданных данных 3,5 Гб в месяц скорость uplink и downlink снижается до 32 Кбит/сек. Ежемесячная плата (активируется со 2-го мес.)— 150 руб. ",
                "area": "домашний регион (Р. Крым и г. Севастополь)",
                "price": "150",
                "unit_id": "1",
                "categories": [1],
                "status_id": 1
              }, {
                "id": 10,
                "name": "ОНЛАЙН СВОБОДА",
                "teaser": "50 Мб интернет-трафика в сутки",
                "description": "Неограниченная скорость в пределах 50 Мб в сутки. Безлимитный интернет по трафику.",
                "conditions": "Опция «Онлайн Свобода» открыта для подключения в тарифе Свобода общения. При превышении суммарного объема принятых/переданных данных 50 Мб в сутки скорость uplink и downlink снижается до 32 Кбит/сек. Ежесуточная плата — 3 руб.",
                "area": "домашний регион (Р. Крым и г. Севастополь)",
                "price": "30",
                "unit_id": "1",
                "categories": [1],
                "status_id": 0
              }, {
                "id": 11,
                "name": "ОНЛАЙН ДЕНЬ",
                "teaser": "10 Мб интернет-трафика в сутки",
                "description": "Неограниченная скорость в пределах 10 Мб в сутки. Безлимитный интернет по трафику.",
                "conditions": "Активация опции происходит ежесуточно в момент начала использования мобильного интернета. Если в течение суток не было факта использования мобильного интернета, списание не происходит. Опция «Онлайн День» открыта для подключения в тарифах Свобода общения (изначально включена в тариф). При превышении суммарного объема принятых/переданных данных 10 Мб в сутки скорость uplink и downlink снижается до 32 Кбит/сек. Стоимость активации опции — 15 руб./сутки ",
                "area": "домашний регион (Р. Крым и г. Севастополь)",
                "price": "0",
                "unit_id": "1",
                "categories": [1],
                "status_id": 1
              }],
              "status": {
                "message": "Success",
                "description": "Успешно",
                "status_code": 0,
                "status_http": 200
              }
            }
        """
        )).delay(1, TimeUnit.SECONDS)
    }

    // Mocked user, registration, login and one-time password endpoints. Each one builds a
    // canned JSON response and delays it by one second.
    override fun getUser(token: String): Single<JsonObject> {
        // Picks the profile by exact match of token with "1", the token login hands out for the
        // literal it tests. Any other token, such as "2" from confirmOtp, gets the second profile.
        // Both profiles share id 2, an empty email and is_set_password true, and differ only in
        // full_name and msisdn. Code that tells users apart by id therefore sees one user for both
        // tokens.
        val json = if (token == "1") { // user1
            """
        {
                "data": {
                    "id": 2,
                    "full_name": "Иванов Иван Иванович",
                    "msisdn": "1111111111",
                    "email": "",
                    "is_set_password": true
                  },
                  "status": {
                    "message": "Success",
                    "description": "Успешно",
                    "status_code": 0,
                    "status_http": 200
                  }
        }
        """
        } else {
            """
            {
                  "data": {
                    "id": 2,
                    "full_name": "Петров Петр Петрович",
                    "msisdn": "2222222222",
                    "email": "",
                    "is_set_password": true
                  },
                  "status": {
                    "message": "Success",
                    "description": "Успешно",
                    "status_code": 0,
                    "status_http": 200
                  }
                }
        """
        }
        // mockJson runs here before Single.just, so choosing and parsing the profile both happen
        // synchronously inside getUser. The one-second delay then applies to both branches alike.
        return Single.just(mockJson(json)).delay(1, TimeUnit.SECONDS)
    }

    /**
     * login is ignored, so every login is reported as registered. is_register is the string
     * "true", not a JSON boolean. Gson's JsonPrimitive.getAsBoolean still returns true for it
     * because it parses the string, while isBoolean on that primitive returns false. status_code
     * is 0, so a caller that checks only the status block takes the success path here.
     */
    override fun isUserRegister(login: String): Single<JsonObject> =
            Single.just(mockJson(
                    """
            {
              "data": {
                "is_register": "true"
              },
              "status": {
                "message": "Success",
                "description": "Пользователь не найден!",
                "status_code": 0,
                "status_http": 200
              }
            }
        """))
                    .delay(1, TimeUnit.SECONDS)

    /**
     * password is never checked, so any password signs in. Only login matters: the exact string of
     * ten ones yields token "1", and every other value yields token "2". Those tokens then select
     * the profile in getUser and the payload in getConsumable. Both branches report the same
     * expire number, so expiry handling cannot differ between the two users.
     */
    override fun login(login: String, password: String): Single<JsonObject> {
        // The comparison is a plain String equality with no trimming or normalization. A login
        // with a leading plus sign, inner spaces, a country prefix or a trailing space therefore
        // falls into the else branch and gets token "2".
        val json = if (login == "1111111111") {
            """
            {
                "data": {
                    "token": "1",
                    "expire": 299999999
                },
                "status": {
                    "message": "Success",
                    "description": "Успешно",
                    "status_code": 0,
                    "status_http": 200
                  }
                }
        """
        } else {
            """
        {
                "data": {
                        "token": "2",
                        "expire": 299999999
                },
                "status": {
                        "message": "Success",
                        "description": "Успешно",
                        "status_code": 0,
                        "status_http": 200
                }
        }
        """
        }
        // As in getUser, the branch is chosen and its text parsed before subscription. The delay
        // only postpones the emission by one second, and both tokens arrive as JSON strings.
        return Single.just(mockJson(json))
                .delay(1, TimeUnit.SECONDS)
    }

    /**
     * login is ignored, and the data object carries a fixed password field instead of anything
     * being sent. checkOtp and confirmOtp accept any otp, so the value returned here is never
     * compared by this class. The text is parsed when sendOtp is called and emitted one second
     * after each subscription.
     */
    override fun sendOtp(login: String): Single<JsonObject> =
            Single.just(mockJson(
                    """
            {
              "data": {
                "password": "6X9tXq"
              },
              "status": {
                "message": "Success",
                "description": "Успешно",
                "status_code": 0,
                "status_http": 200
              }
            }
        """))
                    .delay(1, TimeUnit.SECONDS)
}
