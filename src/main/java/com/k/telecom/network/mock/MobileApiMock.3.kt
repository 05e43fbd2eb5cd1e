package com.k.telecom.network.mock

import com.google.gson.JsonObject
import com.k.telecom.network.MobileApi
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Mocked offers and offices endpoints, which return canned JSON after a short delay.
 */
class MobileApiMock : MobileApi {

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

}
